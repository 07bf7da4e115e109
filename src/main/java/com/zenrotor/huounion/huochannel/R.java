package com.zenrotor.huounion.huochannel;

/**
 * 自动生成的R.java,请不要修改。
 **/
public final class R {
    private R() {
    }

    public static final class attr {
        // properties
        public static final int progress_reached_bar_height = 2131361792;
        public static final int progress_reached_color = 2131361793;
        public static final int progress_text_color = 2131361794;
        public static final int progress_text_offset = 2131361795;
        public static final int progress_text_size = 2131361796;
        public static final int progress_text_visibility = 2131361797;
        public static final int progress_unreached_bar_height = 2131361798;
        public static final int progress_unreached_color = 2131361799;

        private attr() {
        }
    }
    public static final class drawable {
        // drawables
        public static final int huo_sdk_ttw_loading = 2130903061;
        public static final int huo_sdk_ttw_quilogin_bg = 2130903062;
        public static final int huo_sdk_update_bg = 2130903063;
        public static final int zenrotor_uc_update = 2130903064;

        private drawable() {
        }
    }
    public static final class id {
        // ids
        public static final int huo_sdk_btn_cancel = 2130968617;
        public static final int huo_sdk_btn_confirm = 2130968618;
        public static final int huo_sdk_iv_circle = 2130968619;
        public static final int huo_sdk_mid_line = 2130968620;
        public static final int huo_sdk_pb_down = 2130968621;
        public static final int huo_sdk_tv_downContent = 2130968622;
        public static final int huo_sdk_tv_msg = 2130968623;
        public static final int huo_sdk_tv_updateContent = 2130968624;
        public static final int huo_sdk_tv_updateDesc = 2130968625;
        public static final int huo_sdk_tv_updateTitle = 2130968626;
        public static final int huo_sdk_up_line = 2130968627;
        public static final int huo_sdk_update_root = 2130968628;
        public static final int invisible = 2130968630;
        public static final int ll_btn_root = 2130968629;
        public static final int visible = 2130968631;

        private id() {
        }
    }
    public static final class layout {
        // layouts
        public static final int huo_sdk_activity_update = 2131034115;
        public static final int huo_sdk_dialog_loading = 2131034116;

        private layout() {
        }
    }
    public static final class style {
        // styles
        public static final int huo_sdk_customDialog = 2131230734;

        private style() {
        }
    }
    public static final class styleable {
        // styleables
        public static final int[] HorizontalProgressBarWithNumber = new int[] {
            2131361792, 2131361793, 2131361794, 2131361795, 2131361796, 2131361797, 2131361798, 2131361799
        };
        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 0;
        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 1;
        public static final int HorizontalProgressBarWithNumber_progress_text_color = 2;
        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 3;
        public static final int HorizontalProgressBarWithNumber_progress_text_size = 4;
        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 5;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 6;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 7;

        private styleable() {
        }
    }
}
