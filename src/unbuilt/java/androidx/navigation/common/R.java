package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {

        public static final int[] a = new int[]{16842960, 2130969037, 2130969091, 2130969106, 2130969296, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969636};
        public static final int[] b = new int[]{16842755, 16843245, 2130968643, 2130969547};
        public static final int[] c = new int[]{16844014, 2130968578, 2130969478, 2130969957};
        public static final int[] d = new int[]{2130969732};
        public static final int[] e = new int[]{16842753, 16842960, 2130969642};
    }
}
