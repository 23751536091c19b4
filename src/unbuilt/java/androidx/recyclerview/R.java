package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {

        public static final int[] a = new int[]{16842948, 16842987, 16842993, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969300, 2130969637, 2130969714, 2130969730};
    }
}
