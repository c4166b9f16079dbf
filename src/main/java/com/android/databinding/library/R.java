package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968822;
        public static final int fontProviderAuthority = 2130968824;
        public static final int fontProviderCerts = 2130968825;
        public static final int fontProviderFetchStrategy = 2130968826;
        public static final int fontProviderFetchTimeout = 2130968827;
        public static final int fontProviderPackage = 2130968828;
        public static final int fontProviderQuery = 2130968829;
        public static final int fontStyle = 2130968830;
        public static final int fontWeight = 2130968832;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099883;

        public static final int notification_icon_bg_color = 2131099884;

        public static final int ripple_material_light = 2131099903;

        public static final int secondary_text_default_material_light = 2131099907;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165291;

        public static final int compat_button_inset_vertical_material = 2131165292;

        public static final int compat_button_padding_horizontal_material = 2131165293;

        public static final int compat_button_padding_vertical_material = 2131165294;

        public static final int compat_control_corner_material = 2131165295;

        public static final int notification_action_icon_size = 2131165509;

        public static final int notification_action_text_size = 2131165510;

        public static final int notification_big_circle_margin = 2131165511;

        public static final int notification_content_margin_start = 2131165512;

        public static final int notification_large_icon_height = 2131165513;

        public static final int notification_large_icon_width = 2131165514;

        public static final int notification_main_column_padding_top = 2131165515;

        public static final int notification_media_narrow_margin = 2131165516;

        public static final int notification_right_icon_size = 2131165517;

        public static final int notification_right_side_padding_top = 2131165518;

        public static final int notification_small_icon_background_padding = 2131165519;

        public static final int notification_small_icon_size_as_large = 2131165520;

        public static final int notification_subtext_size = 2131165521;

        public static final int notification_top_pad = 2131165522;

        public static final int notification_top_pad_large_text = 2131165523;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231453;

        public static final int notification_bg = 2131231454;

        public static final int notification_bg_low = 2131231455;

        public static final int notification_bg_low_normal = 2131231456;

        public static final int notification_bg_low_pressed = 2131231457;

        public static final int notification_bg_normal = 2131231458;

        public static final int notification_bg_normal_pressed = 2131231459;

        public static final int notification_icon_background = 2131231460;

        public static final int notification_template_icon_bg = 2131231461;

        public static final int notification_template_icon_low_bg = 2131231462;

        public static final int notification_tile_bg = 2131231463;

        public static final int notify_panel_notification_icon_bg = 2131231464;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361811;

        public static final int action_divider = 2131361813;

        public static final int action_image = 2131361814;

        public static final int action_text = 2131361820;

        public static final int actions = 2131361822;

        public static final int async = 2131361841;

        public static final int blocking = 2131361849;

        public static final int chronometer = 2131361924;

        public static final int dataBinding = 2131361958;

        public static final int forever = 2131362052;

        public static final int icon = 2131362079;

        public static final int icon_group = 2131362080;

        public static final int info = 2131362155;

        public static final int italic = 2131362158;

        public static final int line1 = 2131362252;

        public static final int line3 = 2131362254;

        public static final int normal = 2131362484;

        public static final int notification_background = 2131362485;

        public static final int notification_main_column = 2131362486;

        public static final int notification_main_column_container = 2131362487;

        public static final int right_icon = 2131362552;

        public static final int right_side = 2131362553;

        public static final int text = 2131362839;

        public static final int text2 = 2131362840;

        public static final int time = 2131362871;

        public static final int title = 2131362873;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427345;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558674;

        public static final int notification_action_tombstone = 2131558675;

        public static final int notification_template_custom_big = 2131558682;

        public static final int notification_template_icon_group = 2131558683;

        public static final int notification_template_part_chronometer = 2131558687;

        public static final int notification_template_part_time = 2131558688;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821268;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886378;

        public static final int TextAppearance_Compat_Notification_Info = 2131886379;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131886381;

        public static final int TextAppearance_Compat_Notification_Time = 2131886384;

        public static final int TextAppearance_Compat_Notification_Title = 2131886386;

        public static final int Widget_Compat_NotificationActionContainer = 2131886554;

        public static final int Widget_Compat_NotificationActionText = 2131886555;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968822, 2130968830, 2130968831, 2130968832, 2130969234};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
