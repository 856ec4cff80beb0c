package com.quadalia.quadalia;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int app_bg = 2131099679;
        public static int primary_dark = 2131100616;
        public static int splashscreen_bg = 2131100656;
        public static int status_bar_color = 2131100716;
        public static int white = 2131100790;
    }

    public static final class drawable {
        private drawable() {}

        public static int quadalia = 2131231022;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_backarrow = 2131231783;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_backarrowblue = 2131231784;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_closeblack = 2131231785;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_closewhite = 2131231786;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_gallery = 2131231787;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_heart = 2131231788;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_heartoutline = 2131231789;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_pickphoto = 2131231790;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_send = 2131231791;
        public static int node_modules_reactnativeactivityfeedcore_src_images_icons_senddisabled = 2131231792;
        public static int node_modules_reactnativeactivityfeedcore_src_images_placeholder = 2131231793;
        public static int node_modules_reactnativecountrypickermodal_lib_assets_images_close = 2131231794;
        public static int node_modules_reactnativecountrypickermodal_lib_assets_images_closeios = 2131231795;
        public static int node_modules_reactnativedatepicker_date_icon = 2131231796;
        public static int node_modules_reactnativeelementdropdown_src_assets_close = 2131231797;
        public static int node_modules_reactnativeelementdropdown_src_assets_down = 2131231798;
        public static int node_modules_reactnativeimageplaceholder_images_emptyimage = 2131231799;
        public static int node_modules_reactnativepaper_src_assets_backchevron = 2131231800;
        public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon = 2131231801;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231802;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231803;
        public static int rn_edit_text_material = 2131231886;
        public static int src_theme_imagefile_checked = 2131231892;
        public static int src_theme_imagefile_docicon = 2131231893;
        public static int src_theme_imagefile_pdficon = 2131231894;
        public static int src_theme_imagefile_ppticon = 2131231895;
        public static int src_theme_imagefile_venue = 2131231896;
    }

    public static final class id {
        private id() {}

        public static int imgLogo = 2131364063;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 2131427403;
    }

    public static final class layout {
        private layout() {}

        public static int launch_screen = 2131558531;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131951649;
        public static int default_web_client_id = 2131951737;
        public static int gcm_defaultSenderId = 2131951815;
        public static int google_api_key = 2131951816;
        public static int google_app_id = 2131951817;
        public static int google_crash_reporting_api_key = 2131951818;
        public static int google_storage_bucket = 2131951819;
        public static int logo_text = 2131951834;
        public static int project_id = 2131952044;
        public static int versionName = 2131952085;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017166;
        public static int SplashScreenTheme = 2132017635;
        public static int quadalia = 2132019039;
    }

    public static final class xml {
        private xml() {}

        public static int provider_paths = 2132148228;
    }
}
