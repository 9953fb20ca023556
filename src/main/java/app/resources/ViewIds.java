/*
 * Holds a flat table of named integer constants with no methods, no instance state and no
 * behaviour of its own; other code reads them by name. Each field is a public static final int
 * with a literal initializer, which makes it a compile-time constant: javac copies the number into
 * each class that uses it instead of reading this class at run time. The 432 values run from
 * 0x7f090000 to 0x7f0901af, and each is exactly one greater than the constant above it, so no two
 * names share a value.
 */
package app.resources;

/**
 * A final class with only static constants, so there is nothing to subclass or instantiate
 * usefully. Because callers hold copies of the inlined numbers, changing a value here only affects
 * classes that are recompiled against it. Callers built earlier keep the old number, and a
 * mismatch like that shows up only at run time.
 */
public final class ViewIds {
    /**
     * The nine names beginning with an uppercase letter come first, from ALT at 0x7f090000 to SYM
     * at 0x7f090008. This follows case-sensitive character order, where every uppercase letter
     * sorts before any lowercase one. The numbering then continues without a gap into the
     * lowercase names, starting at 0x7f090009.
     */
    public static final int ALT = 0x7f090000;
    public static final int CTRL = 0x7f090001;
    public static final int CropOverlayView = 0x7f090002;
    public static final int CropProgressBar = 0x7f090003;
    public static final int FUNCTION = 0x7f090004;
    public static final int ImageView_image = 0x7f090005;
    /**
     * META and SHIFT sit between ImageView_image and SYM because of plain character order, not by
     * any grouping of meaning. Nothing here ties these names to one another beyond adjacent
     * values.
     */
    public static final int META = 0x7f090006;
    public static final int SHIFT = 0x7f090007;
    public static final int SYM = 0x7f090008;
    public static final int accessibility_action_clickable_span = 0x7f090009;
    /**
     * The 32 accessibility_custom_action constants, suffixes 0 through 31, are numbered in text
     * order of their names rather than numeric order of the suffix. Code therefore cannot compute
     * the constant for suffix n as the value for suffix 0 plus n. For example, suffix 0 is
     * 0x7f09000a, and 0x7f09000a + 2 gives 0x7f09000c, which belongs to suffix 10, not 2.
     */
    public static final int accessibility_custom_action_0 = 0x7f09000a;
    public static final int accessibility_custom_action_1 = 0x7f09000b;
    public static final int accessibility_custom_action_10 = 0x7f09000c;
    public static final int accessibility_custom_action_11 = 0x7f09000d;
    public static final int accessibility_custom_action_12 = 0x7f09000e;
    public static final int accessibility_custom_action_13 = 0x7f09000f;
    public static final int accessibility_custom_action_14 = 0x7f090010;
    public static final int accessibility_custom_action_15 = 0x7f090011;
    public static final int accessibility_custom_action_16 = 0x7f090012;
    public static final int accessibility_custom_action_17 = 0x7f090013;
    public static final int accessibility_custom_action_18 = 0x7f090014;
    public static final int accessibility_custom_action_19 = 0x7f090015;
    /**
     * Worked case of the text ordering: suffix 2 lands at 0x7f090016, directly after suffix 19 at
     * 0x7f090015. It is twelve entries past suffix 0, because the ten names from 10 through 19
     * sort between 1 and 2.
     */
    public static final int accessibility_custom_action_2 = 0x7f090016;
    public static final int accessibility_custom_action_20 = 0x7f090017;
    public static final int accessibility_custom_action_21 = 0x7f090018;
    public static final int accessibility_custom_action_22 = 0x7f090019;
    public static final int accessibility_custom_action_23 = 0x7f09001a;
    public static final int accessibility_custom_action_24 = 0x7f09001b;
    public static final int accessibility_custom_action_25 = 0x7f09001c;
    public static final int accessibility_custom_action_26 = 0x7f09001d;
    public static final int accessibility_custom_action_27 = 0x7f09001e;
    public static final int accessibility_custom_action_28 = 0x7f09001f;
    public static final int accessibility_custom_action_29 = 0x7f090020;
    public static final int accessibility_custom_action_3 = 0x7f090021;
    public static final int accessibility_custom_action_30 = 0x7f090022;
    public static final int accessibility_custom_action_31 = 0x7f090023;
    public static final int accessibility_custom_action_4 = 0x7f090024;
    public static final int accessibility_custom_action_5 = 0x7f090025;
    public static final int accessibility_custom_action_6 = 0x7f090026;
    public static final int accessibility_custom_action_7 = 0x7f090027;
    public static final int accessibility_custom_action_8 = 0x7f090028;
    public static final int accessibility_custom_action_9 = 0x7f090029;
    /**
     * The action_ names form one contiguous run, from action0 at 0x7f09002a to actions at
     * 0x7f09003e. Since the values are plain ints, code that tests an id against a range like this
     * depends on no other name ever being numbered inside it. Comparing against each constant by
     * name does not carry that dependency.
     */
    public static final int action0 = 0x7f09002a;
    public static final int action_bar = 0x7f09002b;
    public static final int action_bar_activity_content = 0x7f09002c;
    public static final int action_bar_container = 0x7f09002d;
    public static final int action_bar_root = 0x7f09002e;
    public static final int action_bar_spinner = 0x7f09002f;
    public static final int action_bar_subtitle = 0x7f090030;
    public static final int action_bar_title = 0x7f090031;
    public static final int action_container = 0x7f090032;
    public static final int action_context_bar = 0x7f090033;
    public static final int action_divider = 0x7f090034;
    public static final int action_image = 0x7f090035;
    public static final int action_menu_divider = 0x7f090036;
    public static final int action_menu_presenter = 0x7f090037;
    public static final int action_mode_bar = 0x7f090038;
    public static final int action_mode_bar_stub = 0x7f090039;
    public static final int action_mode_close_button = 0x7f09003a;
    public static final int action_search = 0x7f09003b;
    public static final int action_settings = 0x7f09003c;
    public static final int action_text = 0x7f09003d;
    public static final int actions = 0x7f09003e;
    public static final int activity_chooser_view_content = 0x7f09003f;
    public static final int add = 0x7f090040;
    public static final int adjust_height = 0x7f090041;
    public static final int adjust_width = 0x7f090042;
    public static final int alertTitle = 0x7f090043;
    public static final int all = 0x7f090044;
    public static final int always = 0x7f090045;
    public static final int appBarLayout = 0x7f090046;
    public static final int appIcon = 0x7f090047;
    public static final int async = 0x7f090048;
    public static final int auto = 0x7f090049;
    public static final int barrier = 0x7f09004a;
    public static final int beginning = 0x7f09004b;
    public static final int blocking = 0x7f09004c;
    public static final int bottom = 0x7f09004d;
    /**
     * The btn names run from 0x7f09004e to 0x7f090055. btnSetOnBothScreen, btnSetOnHomeScreen and
     * btnSetOnLockScreen take three consecutive values here. They are matched in naming by the rb
     * trio further down at 0x7f090118 to 0x7f09011a.
     */
    public static final int btnAddToQuadeTix = 0x7f09004e;
    public static final int btnHide = 0x7f09004f;
    public static final int btnSaveAccessKey = 0x7f090050;
    public static final int btnSetOnBothScreen = 0x7f090051;
    public static final int btnSetOnHomeScreen = 0x7f090052;
    public static final int btnSetOnLockScreen = 0x7f090053;
    public static final int btnSetWallpaper = 0x7f090054;
    public static final int btnShare = 0x7f090055;
    public static final int buttonPanel = 0x7f090056;
    public static final int cancel_action = 0x7f090057;
    /**
     * The cb names occupy 0x7f090058 to 0x7f090060. Several share a suffix with a lbl, rel and txt
     * constant. DisplayFullImageHighRes, for instance, appears as cb at 0x7f090059, lbl at
     * 0x7f0900bf, rel at 0x7f090120 and txt at 0x7f09018d. Code that links these four must name
     * each one, because the gaps between them are not constant across suffixes.
     */
    public static final int cbAutoHideSystemBar = 0x7f090058;
    public static final int cbDisplayFullImageHighRes = 0x7f090059;
    public static final int cbDisplayThumbImageHighRes = 0x7f09005a;
    public static final int cbQuadeTixBatteryNotLow = 0x7f09005b;
    public static final int cbQuadeTixDeviceIdle = 0x7f09005c;
    public static final int cbQuadeTixRequireCharging = 0x7f09005d;
    /**
     * cbHideUltimatePhotosPage at 0x7f09005e follows the three cbQuadeTix names at 0x7f09005b to
     * 0x7f09005d, so the values here do not follow strict alphabetical order of the names. Find a
     * constant by its name, not by assuming its position from the alphabet.
     */
    public static final int cbHideUltimatePhotosPage = 0x7f09005e;
    public static final int cbShowOptionsToSetWallpaperViaOther = 0x7f09005f;
    public static final int cbSkipAppStartupAnimation = 0x7f090060;
    public static final int center = 0x7f090061;
    public static final int centerCrop = 0x7f090062;
    public static final int centerInside = 0x7f090063;
    public static final int center_horizontal = 0x7f090064;
    public static final int center_vertical = 0x7f090065;
    public static final int chains = 0x7f090066;
    /**
     * checkbox at 0x7f090067 and checked at 0x7f090068 are neighbours only by spelling. unchecked,
     * which reads as its counterpart, sits far away at 0x7f0901a3.
     */
    public static final int checkbox = 0x7f090067;
    public static final int checked = 0x7f090068;
    public static final int chronometer = 0x7f090069;
    public static final int clickDisableView = 0x7f09006a;
    public static final int clip_horizontal = 0x7f09006b;
    public static final int clip_vertical = 0x7f09006c;
    public static final int collapseActionView = 0x7f09006d;
    public static final int container = 0x7f09006e;
    public static final int content = 0x7f09006f;
    public static final int contentFrameLayout = 0x7f090070;
    public static final int contentPanel = 0x7f090071;
    public static final int coordinator = 0x7f090072;
    public static final int coordinatorLayout = 0x7f090073;
    /**
     * cropFixedLinear, cropFreeLinear, cropStandardLinear and cropWiderLinear correspond by suffix
     * to ivFixed and its siblings at 0x7f0900b4 to 0x7f0900b7, and to txtFixed, txtFree,
     * txtStandard and txtWider. Tracing Fixed gives 0x7f090074, 0x7f0900b4 and 0x7f090190. No
     * fixed offset links the three sets, so each must be referenced by name.
     */
    public static final int cropFixedLinear = 0x7f090074;
    public static final int cropFreeLinear = 0x7f090075;
    public static final int cropImageView = 0x7f090076;
    public static final int cropStandardLinear = 0x7f090077;
    public static final int cropWiderLinear = 0x7f090078;
    /**
     * The six crop_image_menu names are consecutive, from 0x7f090079 to 0x7f09007e. Because the
     * flip, rotate_left and rotate_right values are distinct constants, a switch over a selected
     * id can give each one its own case label.
     */
    public static final int crop_image_menu_crop = 0x7f090079;
    public static final int crop_image_menu_flip = 0x7f09007a;
    public static final int crop_image_menu_flip_horizontally = 0x7f09007b;
    public static final int crop_image_menu_flip_vertically = 0x7f09007c;
    public static final int crop_image_menu_rotate_left = 0x7f09007d;
    public static final int crop_image_menu_rotate_right = 0x7f09007e;
    public static final int cropperProgressBar = 0x7f09007f;
    public static final int custom = 0x7f090080;
    public static final int customPanel = 0x7f090081;
    public static final int dark = 0x7f090082;
    public static final int dataBinding = 0x7f090083;
    public static final int decor_content_parent = 0x7f090084;
    public static final int default_activity_button = 0x7f090085;
    public static final int design_bottom_sheet = 0x7f090086;
    public static final int design_menu_item_action_area = 0x7f090087;
    public static final int design_menu_item_action_area_stub = 0x7f090088;
    public static final int design_menu_item_text = 0x7f090089;
    public static final int design_navigation_view = 0x7f09008a;
    public static final int dialog_button = 0x7f09008b;
    public static final int dimensions = 0x7f09008c;
    public static final int direct = 0x7f09008d;
    public static final int disableHome = 0x7f09008e;
    /**
     * divider1, divider2 and divider3 take three consecutive values, 0x7f09008f to 0x7f090091.
     * Here the numeric suffix does match the order, because single digits sort the same as text
     * and as numbers.
     */
    public static final int divider1 = 0x7f09008f;
    public static final int divider2 = 0x7f090090;
    public static final int divider3 = 0x7f090091;
    public static final int drawerLayout = 0x7f090092;
    public static final int edit_query = 0x7f090093;
    public static final int end = 0x7f090094;
    public static final int end_padder = 0x7f090095;
    public static final int enterAlways = 0x7f090096;
    public static final int enterAlwaysCollapsed = 0x7f090097;
    public static final int exitUntilCollapsed = 0x7f090098;
    public static final int expand_activities_button = 0x7f090099;
    public static final int expanded_menu = 0x7f09009a;
    public static final int fabInfo = 0x7f09009b;
    public static final int fill = 0x7f09009c;
    public static final int fill_horizontal = 0x7f09009d;
    public static final int fill_vertical = 0x7f09009e;
    public static final int filled = 0x7f09009f;
    public static final int fitCenter = 0x7f0900a0;
    public static final int fixed = 0x7f0900a1;
    public static final int footerLinearLayout = 0x7f0900a2;
    public static final int forever = 0x7f0900a3;
    public static final int ghost_view = 0x7f0900a4;
    public static final int gone = 0x7f0900a5;
    public static final int group_divider = 0x7f0900a6;
    public static final int groups = 0x7f0900a7;
    public static final int home = 0x7f0900a8;
    public static final int homeAsUp = 0x7f0900a9;
    public static final int icon = 0x7f0900aa;
    public static final int icon_group = 0x7f0900ab;
    public static final int icon_only = 0x7f0900ac;
    public static final int ifRoom = 0x7f0900ad;
    public static final int image = 0x7f0900ae;
    public static final int imgAppIcon = 0x7f0900af;
    public static final int info = 0x7f0900b0;
    public static final int invisible = 0x7f0900b1;
    public static final int italic = 0x7f0900b2;
    public static final int item_touch_helper_previous_elevation = 0x7f0900b3;
    /**
     * ivFixed, ivFree, ivStandard and ivWider are consecutive, in the same suffix order as the
     * crop and txt sets. Only this iv run is contiguous; the four txt counterparts are spread
     * across 0x7f090190 to 0x7f0901a2, between other txt names.
     */
    public static final int ivFixed = 0x7f0900b4;
    public static final int ivFree = 0x7f0900b5;
    public static final int ivStandard = 0x7f0900b6;
    public static final int ivWider = 0x7f0900b7;
    public static final int labeled = 0x7f0900b8;
    public static final int largeLabel = 0x7f0900b9;
    /**
     * The lbl names run from lblAccessKeySetting at 0x7f0900ba to lblStep5Text at 0x7f0900e0. Many
     * of them share a suffix with a rel constant and a txt constant, so a change of name on one of
     * them leaves its partners unchanged unless each is edited.
     */
    public static final int lblAccessKeySetting = 0x7f0900ba;
    public static final int lblAutoHideSystemBar = 0x7f0900bb;
    public static final int lblBatteryOptimization = 0x7f0900bc;
    public static final int lblDesc1 = 0x7f0900bd;
    public static final int lblDesc2 = 0x7f0900be;
    public static final int lblDisplayFullImageHighRes = 0x7f0900bf;
    public static final int lblDisplayThumbImageHighRes = 0x7f0900c0;
    public static final int lblDoNotLeaveScreen = 0x7f0900c1;
    public static final int lblQuadeTixBatteryNotLow = 0x7f0900c2;
    public static final int lblQuadeTixDeviceIdle = 0x7f0900c3;
    public static final int lblQuadeTixPlace = 0x7f0900c4;
    public static final int lblQuadeTixRequireCharging = 0x7f0900c5;
    public static final int lblQuadeTixSettings = 0x7f0900c6;
    public static final int lblQuadeTixTime = 0x7f0900c7;
    public static final int lblHelpYouFriend = 0x7f0900c8;
    public static final int lblHideAppStartupAnimation = 0x7f0900c9;
    public static final int lblHideUltimatePhotosPage = 0x7f0900ca;
    public static final int lblHours = 0x7f0900cb;
    public static final int lblLauncherMenu = 0x7f0900cc;
    public static final int lblMinutes = 0x7f0900cd;
    public static final int lblNoOfImagesInRow = 0x7f0900ce;
    public static final int lblNote1 = 0x7f0900cf;
    public static final int lblNote1Text = 0x7f0900d0;
    public static final int lblNote2 = 0x7f0900d1;
    public static final int lblNote2Text = 0x7f0900d2;
    public static final int lblOpenInPlayStore = 0x7f0900d3;
    public static final int lblRateOnPlayStore = 0x7f0900d4;
    public static final int lblSetWallpaperViaOtherApp = 0x7f0900d5;
    public static final int lblShareApp = 0x7f0900d6;
    /**
     * The step labels alternate with their Text partners, so lblStep n is 0x7f0900d7 + 2(n - 1)
     * and its Text partner is one higher. For n = 3 this gives 0x7f0900db and 0x7f0900dc, which
     * match the two constants below. The pattern holds only while no other name sorts between
     * them.
     */
    public static final int lblStep1 = 0x7f0900d7;
    public static final int lblStep1Text = 0x7f0900d8;
    public static final int lblStep2 = 0x7f0900d9;
    public static final int lblStep2Text = 0x7f0900da;
    public static final int lblStep3 = 0x7f0900db;
    public static final int lblStep3Text = 0x7f0900dc;
    public static final int lblStep4 = 0x7f0900dd;
    public static final int lblStep4Text = 0x7f0900de;
    public static final int lblStep5 = 0x7f0900df;
    public static final int lblStep5Text = 0x7f0900e0;
    public static final int left = 0x7f0900e1;
    public static final int light = 0x7f0900e2;
    public static final int line1 = 0x7f0900e3;
    public static final int line3 = 0x7f0900e4;
    public static final int linearLayout = 0x7f0900e5;
    public static final int listMode = 0x7f0900e6;
    public static final int list_item = 0x7f0900e7;
    public static final int masked = 0x7f0900e8;
    public static final int media_actions = 0x7f0900e9;
    public static final int message = 0x7f0900ea;
    public static final int middle = 0x7f0900eb;
    public static final int mini = 0x7f0900ec;
    public static final int mtrl_child_content_container = 0x7f0900ed;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0900ee;
    public static final int multiply = 0x7f0900ef;
    public static final int navView = 0x7f0900f0;
    /**
     * The thirteen nav_ constants fill 0x7f0900f1 to 0x7f0900fd without a gap. navView sits just
     * before them at 0x7f0900f0, and navigation_header_container just after at 0x7f0900fe. A
     * switch on a chosen nav id needs one case per constant; duplicate values would be a compile
     * error there, and the strictly rising numbering rules that out.
     */
    public static final int nav_about = 0x7f0900f1;
    public static final int nav_downloads = 0x7f0900f2;
    public static final int nav_dynamic_wall = 0x7f0900f3;
    public static final int nav_favorites = 0x7f0900f4;
    public static final int nav_feedback = 0x7f0900f5;
    public static final int nav_groups = 0x7f0900f6;
    public static final int nav_interesting_daily_new = 0x7f0900f7;
    public static final int nav_other = 0x7f0900f8;
    public static final int nav_privacy = 0x7f0900f9;
    public static final int nav_recent = 0x7f0900fa;
    public static final int nav_settings = 0x7f0900fb;
    public static final int nav_tags = 0x7f0900fc;
    public static final int nav_ultimate_photos = 0x7f0900fd;
    public static final int navigation_header_container = 0x7f0900fe;
    public static final int never = 0x7f0900ff;
    public static final int none = 0x7f090100;
    public static final int normal = 0x7f090101;
    public static final int notification_background = 0x7f090102;
    public static final int notification_main_column = 0x7f090103;
    public static final int notification_main_column_container = 0x7f090104;
    /**
     * off at 0x7f090105 and on at 0x7f090106 are adjacent constants. Code that treats them as a
     * pair still has to test each one, since the table gives them no relation beyond their values.
     */
    public static final int off = 0x7f090105;
    public static final int on = 0x7f090106;
    public static final int onAttachStateChangeListener = 0x7f090107;
    public static final int onDateChanged = 0x7f090108;
    public static final int onTouch = 0x7f090109;
    public static final int outline = 0x7f09010a;
    public static final int oval = 0x7f09010b;
    public static final int packed = 0x7f09010c;
    public static final int parallax = 0x7f09010d;
    public static final int parent = 0x7f09010e;
    public static final int parentPanel = 0x7f09010f;
    public static final int parent_matrix = 0x7f090110;
    public static final int percent = 0x7f090111;
    public static final int pin = 0x7f090112;
    public static final int progressBar = 0x7f090113;
    public static final int progressBar1 = 0x7f090114;
    public static final int progress_circular = 0x7f090115;
    public static final int progress_horizontal = 0x7f090116;
    public static final int radio = 0x7f090117;
    /**
     * The three rb constants are consecutive. rgQuadeTixPlace at 0x7f090130, lblQuadeTixPlace at
     * 0x7f0900c4 and relQuadeTixPlace at 0x7f090124 share their suffix, so checking the selected
     * rb id against these three names covers every rb constant in the table.
     */
    public static final int rbHomeScreen = 0x7f090118;
    public static final int rbLockAndHomeScreen = 0x7f090119;
    public static final int rbLockScreen = 0x7f09011a;
    public static final int rectangle = 0x7f09011b;
    public static final int recyclerViewCommon = 0x7f09011c;
    /**
     * The rel names span 0x7f09011d to 0x7f09012e. relativeInfo at 0x7f09012f falls just outside,
     * because "relativeInfo" sorts after every name that begins "rel" followed by an uppercase
     * letter. A range test over 0x7f09011d to 0x7f09012e therefore excludes it.
     */
    public static final int relAccessKeySetting = 0x7f09011d;
    public static final int relAutoHideSystemBar = 0x7f09011e;
    public static final int relBatteryOptimization = 0x7f09011f;
    public static final int relDisplayFullImageHighRes = 0x7f090120;
    public static final int relDisplayThumbImageHighRes = 0x7f090121;
    public static final int relQuadeTixBatteryNotLow = 0x7f090122;
    public static final int relQuadeTixDeviceIdle = 0x7f090123;
    public static final int relQuadeTixPlace = 0x7f090124;
    public static final int relQuadeTixRequireCharging = 0x7f090125;
    public static final int relQuadeTixSettings = 0x7f090126;
    public static final int relQuadeTixTime = 0x7f090127;
    public static final int relHideAppStartupAnimation = 0x7f090128;
    public static final int relHideUltimatePhotosPage = 0x7f090129;
    public static final int relLauncherMenu = 0x7f09012a;
    public static final int relNoOfImagesInRow = 0x7f09012b;
    public static final int relOpenInPlayStore = 0x7f09012c;
    public static final int relSetWallpaperViaOtherApp = 0x7f09012d;
    public static final int relShareAppLink = 0x7f09012e;
    public static final int relativeInfo = 0x7f09012f;
    public static final int rgQuadeTixPlace = 0x7f090130;
    public static final int right = 0x7f090131;
    public static final int right_icon = 0x7f090132;
    public static final int right_side = 0x7f090133;
    public static final int rowImageView = 0x7f090134;
    public static final int row_touch_image_view = 0x7f090135;
    /**
     * save_image_matrix, save_non_transition_alpha and save_scale_type are three consecutive ints.
     * They are numbered in the same sequence as the other names and carry no value outside the
     * 0x7f09 prefix shared by all constants here.
     */
    public static final int save_image_matrix = 0x7f090136;
    public static final int save_non_transition_alpha = 0x7f090137;
    public static final int save_scale_type = 0x7f090138;
    public static final int screen = 0x7f090139;
    public static final int scroll = 0x7f09013a;
    public static final int scrollIndicatorDown = 0x7f09013b;
    public static final int scrollIndicatorUp = 0x7f09013c;
    public static final int scrollView = 0x7f09013d;
    public static final int scrollable = 0x7f09013e;
    public static final int search_badge = 0x7f09013f;
    public static final int search_bar = 0x7f090140;
    public static final int search_button = 0x7f090141;
    public static final int search_close_btn = 0x7f090142;
    public static final int search_edit_frame = 0x7f090143;
    public static final int search_go_btn = 0x7f090144;
    public static final int search_mag_icon = 0x7f090145;
    public static final int search_plate = 0x7f090146;
    public static final int search_src_text = 0x7f090147;
    public static final int search_voice_btn = 0x7f090148;
    public static final int select_dialog_listview = 0x7f090149;
    public static final int selected = 0x7f09014a;
    public static final int shortcut = 0x7f09014b;
    public static final int showCustom = 0x7f09014c;
    public static final int showHome = 0x7f09014d;
    public static final int showTitle = 0x7f09014e;
    public static final int smallLabel = 0x7f09014f;
    public static final int snackbar_action = 0x7f090150;
    public static final int snackbar_text = 0x7f090151;
    public static final int snap = 0x7f090152;
    public static final int snapMargins = 0x7f090153;
    public static final int spacer = 0x7f090154;
    public static final int split_action_bar = 0x7f090155;
    /**
     * spnHours and spnMinutes at 0x7f090156 and 0x7f090157 match by suffix lblHours and lblMinutes
     * at 0x7f0900cb and 0x7f0900cd, and txtHours and txtMinutes at 0x7f090193 and 0x7f090195.
     * lblHours and lblMinutes are two apart because lblLauncherMenu sorts between them.
     */
    public static final int spnHours = 0x7f090156;
    public static final int spnMinutes = 0x7f090157;
    public static final int spread = 0x7f090158;
    public static final int spread_inside = 0x7f090159;
    public static final int src_atop = 0x7f09015a;
    public static final int src_in = 0x7f09015b;
    public static final int src_over = 0x7f09015c;
    public static final int standard = 0x7f09015d;
    public static final int start = 0x7f09015e;
    public static final int status_bar_latest_event_content = 0x7f09015f;
    public static final int stretch = 0x7f090160;
    public static final int subSamplingScaleImageView = 0x7f090161;
    public static final int submenuarrow = 0x7f090162;
    public static final int submit_area = 0x7f090163;
    public static final int tabMode = 0x7f090164;
    /**
     * The eight tag_ constants run from 0x7f090165 to 0x7f09016c. Each is a distinct int, so code
     * that stores or reads values under these keys keeps them apart. Reusing one of them for an
     * unrelated purpose would make two readers see the same stored entry.
     */
    public static final int tag_accessibility_actions = 0x7f090165;
    public static final int tag_accessibility_clickable_spans = 0x7f090166;
    public static final int tag_accessibility_heading = 0x7f090167;
    public static final int tag_accessibility_pane_title = 0x7f090168;
    public static final int tag_screen_reader_focusable = 0x7f090169;
    public static final int tag_transition_group = 0x7f09016a;
    public static final int tag_unhandled_key_event_manager = 0x7f09016b;
    public static final int tag_unhandled_key_listeners = 0x7f09016c;
    public static final int text = 0x7f09016d;
    public static final int text2 = 0x7f09016e;
    public static final int textSpacerNoButtons = 0x7f09016f;
    public static final int textSpacerNoTitle = 0x7f090170;
    public static final int textStart = 0x7f090171;
    public static final int textWatcher = 0x7f090172;
    public static final int text_input_password_toggle = 0x7f090173;
    public static final int textinput_counter = 0x7f090174;
    public static final int textinput_error = 0x7f090175;
    public static final int textinput_helper_text = 0x7f090176;
    /**
     * tiEtAccessKey and tilAccessKey are consecutive. Together with lblAccessKeySetting,
     * relAccessKeySetting and btnSaveAccessKey, they are the five constants whose names contain
     * AccessKey, spread from 0x7f090050 to 0x7f090178.
     */
    public static final int tiEtAccessKey = 0x7f090177;
    public static final int tilAccessKey = 0x7f090178;
    public static final int time = 0x7f090179;
    public static final int title = 0x7f09017a;
    public static final int titleDividerNoCustom = 0x7f09017b;
    public static final int title_template = 0x7f09017c;
    public static final int toolbar = 0x7f09017d;
    public static final int top = 0x7f09017e;
    public static final int topPanel = 0x7f09017f;
    public static final int touch_outside = 0x7f090180;
    /**
     * The five transition_ constants take 0x7f090181 to 0x7f090185, between touch_outside and
     * txtAboutDesc. Like the tag_ names, they are distinct ints, so each can stand on its own as a
     * key.
     */
    public static final int transition_current_scene = 0x7f090181;
    public static final int transition_layout_save = 0x7f090182;
    public static final int transition_position = 0x7f090183;
    public static final int transition_scene_layoutid_cache = 0x7f090184;
    public static final int transition_transform = 0x7f090185;
    /**
     * The txt names run from txtAboutDesc at 0x7f090186 to txtWider at 0x7f0901a2. They are
     * ordered by text, so txtHideUltimatePhotosPage at 0x7f090192 sits between txtFree and
     * txtHours, not next to cbHideUltimatePhotosPage or relHideUltimatePhotosPage.
     */
    public static final int txtAboutDesc = 0x7f090186;
    public static final int txtAppName = 0x7f090187;
    public static final int txtAutoHideSystemBar = 0x7f090188;
    public static final int txtBatteryOptimization = 0x7f090189;
    public static final int txtBottomRightInfo = 0x7f09018a;
    public static final int txtDateTaken = 0x7f09018b;
    public static final int txtDescription = 0x7f09018c;
    public static final int txtDisplayFullImageHighRes = 0x7f09018d;
    public static final int txtDisplayThumbImageHighRes = 0x7f09018e;
    public static final int txtDownloadState = 0x7f09018f;
    public static final int txtFixed = 0x7f090190;
    public static final int txtFree = 0x7f090191;
    public static final int txtHideUltimatePhotosPage = 0x7f090192;
    public static final int txtHours = 0x7f090193;
    public static final int txtLauncherMenu = 0x7f090194;
    public static final int txtMinutes = 0x7f090195;
    public static final int txtName = 0x7f090196;
    public static final int txtNoOfImagesInRow = 0x7f090197;
    public static final int txtOwnerName = 0x7f090198;
    public static final int txtSetWallpaperOn = 0x7f090199;
    public static final int txtSetWallpaperViaOtherApp = 0x7f09019a;
    public static final int txtStandard = 0x7f09019b;
    public static final int txtTags = 0x7f09019c;
    public static final int txtTitle = 0x7f09019d;
    public static final int txtUltimate = 0x7f09019e;
    public static final int txtVersion = 0x7f09019f;
    public static final int txtViews = 0x7f0901a0;
    public static final int txtWallpaper = 0x7f0901a1;
    public static final int txtWider = 0x7f0901a2;
    /**
     * unchecked at 0x7f0901a3 is the partner in spelling of checked at 0x7f090068, yet 315 entries
     * apart. Code choosing between them has to name both constants; it cannot derive one from the
     * other.
     */
    public static final int unchecked = 0x7f0901a3;
    public static final int uniform = 0x7f0901a4;
    public static final int unlabeled = 0x7f0901a5;
    public static final int up = 0x7f0901a6;
    public static final int useLogo = 0x7f0901a7;
    public static final int viewBatteryOptimization = 0x7f0901a8;
    public static final int viewPager = 0x7f0901a9;
    public static final int view_offset_helper = 0x7f0901aa;
    public static final int visible = 0x7f0901ab;
    public static final int wide = 0x7f0901ac;
    public static final int withText = 0x7f0901ad;
    public static final int wrap = 0x7f0901ae;
    /**
     * wrap_content at 0x7f0901af is the highest value in the table. No existing constant is
     * numbered above it, so a value above it cannot collide with any name declared here.
     */
    public static final int wrap_content = 0x7f0901af;
}
