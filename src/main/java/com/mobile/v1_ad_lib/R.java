package com.mobile.v1_ad_lib;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_down = 0x7f01002e;

        private anim() {}
    }

    public static final class drawable {
        public static int bg_radius_20 = 0x7f0800cb;

        private drawable() {}
    }

    public static final class id {
        public static int ConstrainInfo = 0x7f0a0004;
        public static int ad_advertiser = 0x7f0a004a;
        public static int ad_app_icon = 0x7f0a004b;
        public static int ad_attribution = 0x7f0a004c;
        public static int ad_body = 0x7f0a004d;
        public static int ad_call_to_action = 0x7f0a004e;
        public static int ad_headline = 0x7f0a0052;
        public static int ad_media = 0x7f0a0053;
        public static int ad_price = 0x7f0a0056;
        public static int ad_stars = 0x7f0a0057;
        public static int ad_store = 0x7f0a0058;
        public static int ad_unit_content = 0x7f0a005a;
        public static int banner_ad_image = 0x7f0a0088;
        public static int cv_icon_ads = 0x7f0a00f9;
        public static int mediaView = 0x7f0a0254;
        public static int shimmer_container_native = 0x7f0a0312;
        public static int shimmer_layout = 0x7f0a0316;
        public static int tv_ads = 0x7f0a03b7;

        private id() {}
    }

    public static final class layout {
        public static int ad_banner_shimmer = 0x7f0d002c;
        public static int ad_unified = 0x7f0d002d;
        public static int ads_dialog_loading = 0x7f0d002f;
        public static int ads_native_100 = 0x7f0d0030;
        public static int ads_native_fullscreen1_shimmer = 0x7f0d0031;

        private layout() {}
    }
}
