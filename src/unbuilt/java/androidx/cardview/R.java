package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {

        public static final int[] a = new int[]{16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968978, 2130968979, 2130968981, 2130968982, 2130968984};
    }
}
