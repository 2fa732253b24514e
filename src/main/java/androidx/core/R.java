package androidx.core;

public final class R {

    public static final class styleable {
        public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, R.attr.alpha };
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 6;
        public static final int FontFamilyFont_fontStyle = 5;
        public static final int FontFamilyFont_fontVariationSettings = 8;
        public static final int FontFamilyFont_fontWeight = 7;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        static {
            FontFamily = new int[] { R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout };
            FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, R.attr.fontStyle, R.attr.font, R.attr.fontWeight, R.attr.fontVariationSettings, R.attr.ttcIndex };
            GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            GradientColorItem = new int[] { 16843173, 16844052 };
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f090000;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f090001;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f090009;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f090002;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f090003;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f090004;
        public static final int Widget_Compat_NotificationActionText = 0x7f090005;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f060008;
    }

    public static final class layout {
        public static final int notification_action = 0x7f040008;
        public static final int notification_action_tombstone = 0x7f040009;
        public static final int notification_template_custom_big = 0x7f04000a;
        public static final int notification_template_icon_group = 0x7f04000b;
        public static final int notification_template_part_chronometer = 0x7f04000c;
        public static final int notification_template_part_time = 0x7f04000d;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b0001;
    }

    public static final class id {
        public static final int action_container = 0x7f0a003d;
        public static final int action_divider = 0x7f0a0048;
        public static final int action_image = 0x7f0a003e;
        public static final int action_text = 0x7f0a003f;
        public static final int actions = 0x7f0a0049;
        public static final int async = 0x7f0a0018;
        public static final int blocking = 0x7f0a0019;
        public static final int chronometer = 0x7f0a0046;
        public static final int forever = 0x7f0a001a;
        public static final int icon = 0x7f0a0041;
        public static final int icon_group = 0x7f0a004a;
        public static final int info = 0x7f0a002d;
        public static final int italic = 0x7f0a001b;
        public static final int line1 = 0x7f0a0000;
        public static final int line3 = 0x7f0a0001;
        public static final int normal = 0x7f0a001c;
        public static final int notification_background = 0x7f0a0040;
        public static final int notification_main_column = 0x7f0a0043;
        public static final int notification_main_column_container = 0x7f0a0042;
        public static final int right_icon = 0x7f0a0047;
        public static final int right_side = 0x7f0a0044;
        public static final int tag_transition_group = 0x7f0a0002;
        public static final int tag_unhandled_key_event_manager = 0x7f0a0003;
        public static final int tag_unhandled_key_listeners = 0x7f0a0004;
        public static final int text = 0x7f0a0005;
        public static final int text2 = 0x7f0a0006;
        public static final int time = 0x7f0a0045;
        public static final int title = 0x7f0a0007;
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f020004;
        public static final int notification_bg = 0x7f020005;
        public static final int notification_bg_low = 0x7f020006;
        public static final int notification_bg_low_normal = 0x7f020007;
        public static final int notification_bg_low_pressed = 0x7f020008;
        public static final int notification_bg_normal = 0x7f020009;
        public static final int notification_bg_normal_pressed = 0x7f02000a;
        public static final int notification_icon_background = 0x7f02000b;
        public static final int notification_template_icon_bg = 0x7f020010;
        public static final int notification_template_icon_low_bg = 0x7f020011;
        public static final int notification_tile_bg = 0x7f02000c;
        public static final int notify_panel_notification_icon_bg = 0x7f02000d;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f070006;
        public static final int compat_button_inset_vertical_material = 0x7f070007;
        public static final int compat_button_padding_horizontal_material = 0x7f070008;
        public static final int compat_button_padding_vertical_material = 0x7f070009;
        public static final int compat_control_corner_material = 0x7f07000a;
        public static final int compat_notification_large_icon_max_height = 0x7f07000b;
        public static final int compat_notification_large_icon_max_width = 0x7f07000c;
        public static final int notification_action_icon_size = 0x7f07000d;
        public static final int notification_action_text_size = 0x7f07000e;
        public static final int notification_big_circle_margin = 0x7f07000f;
        public static final int notification_content_margin_start = 0x7f070001;
        public static final int notification_large_icon_height = 0x7f070010;
        public static final int notification_large_icon_width = 0x7f070011;
        public static final int notification_main_column_padding_top = 0x7f070002;
        public static final int notification_media_narrow_margin = 0x7f070003;
        public static final int notification_right_icon_size = 0x7f070012;
        public static final int notification_right_side_padding_top = 0x7f070000;
        public static final int notification_small_icon_background_padding = 0x7f070013;
        public static final int notification_small_icon_size_as_large = 0x7f070014;
        public static final int notification_subtext_size = 0x7f070015;
        public static final int notification_top_pad = 0x7f070016;
        public static final int notification_top_pad_large_text = 0x7f070017;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f080000;
        public static final int notification_icon_bg_color = 0x7f080006;
        public static final int ripple_material_light = 0x7f080009;
        public static final int secondary_text_default_material_light = 0x7f08000a;
    }

    public static final class attr {
        public static final int alpha = 2130771972;
        public static final int font = 2130771988;
        public static final int fontProviderAuthority = 2130771981;
        public static final int fontProviderCerts = 2130771984;
        public static final int fontProviderFetchStrategy = 2130771985;
        public static final int fontProviderFetchTimeout = 2130771986;
        public static final int fontProviderPackage = 2130771982;
        public static final int fontProviderQuery = 2130771983;
        public static final int fontStyle = 2130771987;
        public static final int fontVariationSettings = 2130771990;
        public static final int fontWeight = 2130771989;
        public static final int ttcIndex = 2130771991;
    }

}
