package info.quararel.android.zxing;

public final class R {

    public static final class color {

        public static final int possible_result_points = 2131624170;

        /**
         * Result Points
         */
        public static final int result_points = 2131624179;

        /**
         * Results View
         */
        public static final int result_view = 2131624180;

        public static final int status_text = 2131624187;

        /**
         * Transparent
         */
        public static final int transparent = 2131624194;

        public static final int viewfinder_laser = 2131624195;

        public static final int viewfinder_mask = 2131624196;
    }

    public static final class id {

        public static final int decode = 2131755012;

        public static final int decode_failed = 2131755013;

        public static final int decode_succeeded = 2131755014;

        public static final int preview_view = 2131755262;

        public static final int quit = 2131755023;

        public static final int return_scan_result = 2131755024;

        public static final int status_view = 2131755264;

        public static final int viewfinder_view = 2131755263;
    }

    public static final class layout {

        public static final int capture = 2130968615;
    }

    public static final class string {

        public static final int button_ok = 2131296300;

        public static final int msg_camera_framework_bug = 2131296301;

        public static final int msg_default_status = 2131296302;
    }

    public static final class style {

        public static final int Theme_ZXingCaptureActivity = 2131427364;
    }
}
