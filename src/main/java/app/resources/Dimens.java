/*
 * Holds a flat table of named int constants, one public static final field per name, with distinct
 * values that rise by one in declaration order apart from a few jumps. Most fields get their value
 * in the declaration, which makes them compile-time constants. Twelve are blank finals filled in
 * by the static block at the end, so they are not constant expressions and are read at run time
 * after class initialization. Nothing here is computed or changed after initialization; other code
 * only reads these fields.
 */
package app.resources;

/**
 * The class is final, so no subclass can add or shadow entries. It declares no constructor and no
 * methods, so Java supplies a default constructor, but every member is static and an instance
 * would carry nothing.
 */
public final class Dimens {

    /**
     * A field like this one, initialized with a literal, is a constant expression, so the compiler
     * copies its value into every class that reads it. After changing a number here, all readers
     * must be recompiled, or they keep the old value.
     */
    public static final int abc_action_bar_content_inset_material = 2131165197;

    public static final int abc_action_bar_content_inset_with_nav = 2131165198;

    public static final int abc_action_bar_default_height_material = 2131165199;

    public static final int abc_action_bar_default_padding_end_material = 2131165200;

    public static final int abc_action_bar_default_padding_start_material = 2131165201;

    public static final int abc_action_bar_elevation_material = 2131165202;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165203;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165204;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165205;

    /**
     * This blank final has no initializer, so it must be assigned exactly once in the static block
     * below. It gets 2131165206, which fills the slot between 2131165205 above and 2131165208
     * after the next field. Because it is not a constant expression, it cannot be used as a switch
     * case label, and readers fetch its value instead of holding a copy.
     */
    public static final int abc_action_bar_stacked_max_height;

    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165208;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165209;

    public static final int abc_action_button_min_height_material = 2131165210;

    public static final int abc_action_button_min_width_material = 2131165211;

    public static final int abc_action_button_min_width_overflow_material = 2131165212;

    public static final int abc_alert_dialog_button_bar_height = 2131165213;

    public static final int abc_alert_dialog_button_dimen = 2131165214;

    public static final int abc_button_inset_horizontal_material = 2131165215;

    public static final int abc_button_inset_vertical_material = 2131165216;

    public static final int abc_button_padding_horizontal_material = 2131165217;

    public static final int abc_button_padding_vertical_material = 2131165218;

    /**
     * This pair of blank finals is set to 2131165219 and 2131165220 in the static block. That
     * keeps the run unbroken from 2131165218 above to 2131165221 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_control_corner_material = 2131165221;

    public static final int abc_control_inset_material = 2131165222;

    public static final int abc_control_padding_material = 2131165223;

    public static final int abc_dialog_corner_radius_material = 2131165224;

    public static final int abc_dialog_fixed_height_major = 2131165225;

    public static final int abc_dialog_fixed_height_minor = 2131165226;

    public static final int abc_dialog_fixed_width_major = 2131165227;

    public static final int abc_dialog_fixed_width_minor = 2131165228;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165229;

    public static final int abc_dialog_list_padding_top_no_title = 2131165230;

    public static final int abc_dialog_min_width_major = 2131165231;

    public static final int abc_dialog_min_width_minor = 2131165232;

    public static final int abc_dialog_padding_material = 2131165233;

    public static final int abc_dialog_padding_top_material = 2131165234;

    public static final int abc_dialog_title_divider_material = 2131165235;

    public static final int abc_disabled_alpha_material_dark = 2131165236;

    public static final int abc_disabled_alpha_material_light = 2131165237;

    /**
     * The static block sets this field to 2131165238 and the next to 2131165239. With 2131165240
     * below, that keeps the dropdown item group contiguous.
     */
    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_dropdownitem_text_padding_right = 2131165240;

    public static final int abc_edit_text_inset_bottom_material = 2131165241;

    public static final int abc_edit_text_inset_horizontal_material = 2131165242;

    public static final int abc_edit_text_inset_top_material = 2131165243;

    public static final int abc_floating_window_z = 2131165244;

    public static final int abc_list_item_height_large_material = 2131165245;

    public static final int abc_list_item_height_material = 2131165246;

    public static final int abc_list_item_height_small_material = 2131165247;

    public static final int abc_list_item_padding_horizontal_material = 2131165248;

    public static final int abc_panel_menu_list_width = 2131165249;

    public static final int abc_progress_bar_height_material = 2131165250;

    /**
     * The static block gives this pair 2131165251 and 2131165252, between 2131165250 and
     * 2131165253.
     */
    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    public static final int abc_seekbar_track_background_height_material = 2131165253;

    public static final int abc_seekbar_track_progress_height_material = 2131165254;

    public static final int abc_select_dialog_padding_start_material = 2131165255;

    public static final int abc_switch_padding = 2131165256;

    public static final int abc_text_size_body_1_material = 2131165257;

    public static final int abc_text_size_body_2_material = 2131165258;

    public static final int abc_text_size_button_material = 2131165259;

    public static final int abc_text_size_caption_material = 2131165260;

    public static final int abc_text_size_display_1_material = 2131165261;

    public static final int abc_text_size_display_2_material = 2131165262;

    public static final int abc_text_size_display_3_material = 2131165263;

    public static final int abc_text_size_display_4_material = 2131165264;

    public static final int abc_text_size_headline_material = 2131165265;

    public static final int abc_text_size_large_material = 2131165266;

    public static final int abc_text_size_medium_material = 2131165267;

    public static final int abc_text_size_menu_header_material = 2131165268;

    public static final int abc_text_size_menu_material = 2131165269;

    public static final int abc_text_size_small_material = 2131165270;

    public static final int abc_text_size_subhead_material = 2131165271;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165272;

    public static final int abc_text_size_title_material = 2131165273;

    public static final int abc_text_size_title_material_toolbar = 2131165274;

    /**
     * Values jump here from 2131165274 to 2131165278, so no field in this class uses 2131165275
     * through 2131165277. Any new field must still get a value distinct from all the others.
     */
    public static final int compat_button_inset_horizontal_material = 2131165278;

    public static final int compat_button_inset_vertical_material = 2131165279;

    public static final int compat_button_padding_horizontal_material = 2131165280;

    public static final int compat_button_padding_vertical_material = 2131165281;

    public static final int compat_control_corner_material = 2131165282;

    public static final int compat_notification_large_icon_max_height = 2131165283;

    public static final int compat_notification_large_icon_max_width = 2131165284;

    /**
     * A larger jump, from 2131165284 to 2131165329, separates the compat group from the alpha
     * group that follows.
     */
    public static final int disabled_alpha_material_dark = 2131165329;

    public static final int disabled_alpha_material_light = 2131165330;

    public static final int highlight_alpha_material_colored = 2131165339;

    public static final int highlight_alpha_material_dark = 2131165340;

    public static final int highlight_alpha_material_light = 2131165341;

    public static final int hint_alpha_material_dark = 2131165342;

    public static final int hint_alpha_material_light = 2131165343;

    public static final int hint_pressed_alpha_material_dark = 2131165344;

    public static final int hint_pressed_alpha_material_light = 2131165345;

    /**
     * The notification group starts after a jump from 2131165345 to 2131165398, then runs without
     * gaps to 2131165412.
     */
    public static final int notification_action_icon_size = 2131165398;

    public static final int notification_action_text_size = 2131165399;

    public static final int notification_big_circle_margin = 2131165400;

    public static final int notification_content_margin_start = 2131165401;

    public static final int notification_large_icon_height = 2131165402;

    public static final int notification_large_icon_width = 2131165403;

    public static final int notification_main_column_padding_top = 2131165404;

    public static final int notification_media_narrow_margin = 2131165405;

    public static final int notification_right_icon_size = 2131165406;

    public static final int notification_right_side_padding_top = 2131165407;

    public static final int notification_small_icon_background_padding = 2131165408;

    public static final int notification_small_icon_size_as_large = 2131165409;

    public static final int notification_subtext_size = 2131165410;

    public static final int notification_top_pad = 2131165411;

    public static final int notification_top_pad_large_text = 2131165412;

    /**
     * After a jump from 2131165412 to 2131165417, the tooltip fields run to 2131165424 without
     * gaps. The static block fills in four of them.
     */
    public static final int tooltip_corner_radius = 2131165417;

    public static final int tooltip_horizontal_padding = 2131165418;

    public static final int tooltip_margin = 2131165419;

    /**
     * These blank finals are set to 2131165420 and 2131165421 in the static block, between
     * tooltip_margin and tooltip_vertical_padding.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 2131165422;

    /**
     * The last two blank finals are set to 2131165423 and 2131165424, the highest values in the
     * class.
     */
    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when the class is initialized, before any read of these twelve fields
        // returns. Each blank final gets exactly one assignment; dropping or repeating one is a
        // compile error. The order of assignments does not matter, because no statement reads
        // another field.
        abc_action_bar_stacked_max_height = 2131165206;
        abc_action_bar_stacked_tab_max_width = 2131165207;
        abc_cascading_menus_min_smallest_width = 2131165219;
        abc_config_prefDialogWidth = 2131165220;
        abc_dropdownitem_icon_width = 2131165238;
        abc_dropdownitem_text_padding_left = 2131165239;
        abc_search_view_preferred_height = 2131165251;
        abc_search_view_preferred_width = 2131165252;
        tooltip_precise_anchor_extra_offset = 2131165420;
        tooltip_precise_anchor_threshold = 2131165421;
        tooltip_y_offset_non_touch = 2131165423;
        tooltip_y_offset_touch = 2131165424;
    }
}
