package prirodor.android.advtextswitcher;

public final class R {
    public static final class anim {
        public static final int fade_in_slide_in = 2131034142;
        public static final int fade_out_slide_out = 2131034143;
    }

    public static final class attr {
        public static final int clickable = 2130772008;
        public static final int ts_animIn = 2130772003;
        public static final int ts_animOut = 2130772004;
        public static final int ts_ellipsize = 2130772007;
        public static final int ts_gravity = 2130772005;
        public static final int ts_lines = 2130772006;
        public static final int ts_textColor = 2130772002;
        public static final int ts_textSize = 2130772001;
    }

    public static final class id {
        public static final int center = 2131689504;
        public static final int end = 2131689507;
        public static final int left = 2131689505;
        public static final int marquee = 2131689508;
        public static final int middle = 2131689509;
        public static final int right = 2131689506;
        public static final int start = 2131689510;
    }

    public static final class styleable {
        public static final int AdvTextSwitcher_clickable = 7;
        public static final int AdvTextSwitcher_ts_animIn = 2;
        public static final int AdvTextSwitcher_ts_animOut = 3;
        public static final int AdvTextSwitcher_ts_ellipsize = 6;
        public static final int AdvTextSwitcher_ts_gravity = 4;
        public static final int AdvTextSwitcher_ts_lines = 5;
        public static final int AdvTextSwitcher_ts_textColor = 1;
        public static final int AdvTextSwitcher_ts_textSize = 0;
        public static final int[] AdvTextSwitcher = {R.attr.ts_textSize, R.attr.ts_textColor,
                R.attr.ts_animIn, R.attr.ts_animOut, R.attr.ts_gravity, R.attr.ts_lines,
                R.attr.ts_ellipsize, R.attr.clickable};
    }
}
