package daily.notes.notepad.todolist;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fadein = 0x7f010026;

    public static int fadeout = 0x7f010027;
  }

  public static final class array {
    private array() {}

    public static int languages = 0x7f030006;

    public static int languages_codes = 0x7f030007;

    public static int languages_name = 0x7f030008;
  }

  public static final class color {
    private color() {}

    public static int app_bg = 0x7f060033;

    public static int black = 0x7f060050;

    public static int black_10 = 0x7f060051;

    public static int black_15 = 0x7f060052;

    public static int black_20 = 0x7f060053;

    public static int black_30 = 0x7f060054;

    public static int black_40 = 0x7f060055;

    public static int black_60 = 0x7f060056;

    public static int black_70 = 0x7f060057;

    public static int cdo_bg = 0x7f060094;

    public static int cdo_bg_rl = 0x7f060095;

    public static int cdo_main_bg = 0x7f060097;

    public static int cdo_parent_bg = 0x7f060099;

    public static int cdo_text_color = 0x7f06009c;

    public static int cdo_themeColor = 0x7f06009d;

    public static int cursor = 0x7f0600c8;

    public static int dark_text_gray_60 = 0x7f0600d7;

    public static int date_time = 0x7f0600d8;

    public static int gray_dark = 0x7f060132;

    public static int gray_rating = 0x7f060133;

    public static int heder_line_color = 0x7f060150;

    public static int icon_tine = 0x7f060154;

    public static int lang_select_bg = 0x7f060164;

    public static int light_yellow = 0x7f060182;

    public static int main_data_tital = 0x7f060349;

    public static int solide_blue = 0x7f060475;

    public static int switch_thumb_color = 0x7f060480;

    public static int switch_track_color = 0x7f060487;

    public static int text_color = 0x7f060497;

    public static int themeColor = 0x7f060498;

    public static int topbar_color = 0x7f06049b;

    public static int white = 0x7f06049e;

    public static int white_30 = 0x7f06049f;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_icon = 0x7f080110;

    public static int background_splash = 0x7f08016a;

    public static int baseline_location_on_24 = 0x7f08016b;

    public static int bg_box = 0x7f08016c;

    public static int bg_gradient = 0x7f08016d;

    public static int bg_location_box = 0x7f08016e;

    public static int bg_setting_dlg = 0x7f08016f;

    public static int button_shape = 0x7f080178;

    public static int button_stroke = 0x7f080179;

    public static int check_box = 0x7f08020e;

    public static int floating_button_text_bg = 0x7f080240;

    public static int ic_about_notes = 0x7f080249;

    public static int ic_ads_consent = 0x7f08024a;

    public static int ic_arrow_rating = 0x7f08024d;

    public static int ic_back = 0x7f08024e;

    public static int ic_call = 0x7f08024f;

    public static int ic_call_setting = 0x7f080256;

    public static int ic_checked = 0x7f080257;

    public static int ic_checked_box = 0x7f080258;

    public static int ic_checklists = 0x7f080259;

    public static int ic_close = 0x7f08025d;

    public static int ic_cursor = 0x7f08025e;

    public static int ic_date = 0x7f08025f;

    public static int ic_delete = 0x7f080260;

    public static int ic_done = 0x7f080261;

    public static int ic_drag = 0x7f080262;

    public static int ic_empty_data = 0x7f080263;

    public static int ic_floting_plus = 0x7f080264;

    public static int ic_hint_bulb = 0x7f080265;

    public static int ic_info = 0x7f080266;

    public static int ic_language = 0x7f080268;

    public static int ic_launcher_background = 0x7f080269;

    public static int ic_launcher_foreground = 0x7f08026a;

    public static int ic_more = 0x7f08026f;

    public static int ic_no_notes_foun = 0x7f080274;

    public static int ic_notes = 0x7f080275;

    public static int ic_overlay_permission = 0x7f080277;

    public static int ic_pin = 0x7f080278;

    public static int ic_pin_main = 0x7f080279;

    public static int ic_privacy_policy = 0x7f08027a;

    public static int ic_process_1 = 0x7f08027b;

    public static int ic_process_2 = 0x7f08027c;

    public static int ic_process_3 = 0x7f08027d;

    public static int ic_rate_us = 0x7f08027e;

    public static int ic_rating_top = 0x7f08027f;

    public static int ic_recycle_bin_empty = 0x7f080280;

    public static int ic_restore = 0x7f080281;

    public static int ic_save = 0x7f080283;

    public static int ic_search = 0x7f080284;

    public static int ic_selected_radio = 0x7f080286;

    public static int ic_send_feedback = 0x7f080287;

    public static int ic_settings = 0x7f080288;

    public static int ic_share_app = 0x7f080289;

    public static int ic_sorting_ascending = 0x7f08028a;

    public static int ic_sorting_descending = 0x7f08028b;

    public static int ic_splash = 0x7f08028c;

    public static int ic_time = 0x7f08028d;

    public static int ic_top_banner_call = 0x7f08028e;

    public static int ic_top_banner_location = 0x7f08028f;

    public static int ic_top_banner_overlay = 0x7f080290;

    public static int ic_top_banner_overlay_ = 0x7f080291;

    public static int ic_unchecked = 0x7f080292;

    public static int ic_unpin = 0x7f080293;

    public static int ic_unselected_radio = 0x7f080294;

    public static int pin_unpin = 0x7f0802ea;

    public static int radio_button = 0x7f0802ec;

    public static int rate_1 = 0x7f0802ed;

    public static int rate_2 = 0x7f0802ee;

    public static int rate_3 = 0x7f0802ef;

    public static int rate_4 = 0x7f0802f0;

    public static int rate_5 = 0x7f0802f1;

    public static int rate_5_ = 0x7f0802f2;

    public static int star_empty = 0x7f0802f4;

    public static int star_empty1 = 0x7f0802f5;

    public static int star_filled = 0x7f0802f6;

    public static int star_filled1 = 0x7f0802f7;

    public static int white_round_corners_15 = 0x7f0802fd;
  }

  public static final class font {
    private font() {}

    public static int inter_bold = 0x7f090040;

    public static int inter_extra_bold = 0x7f090041;

    public static int inter_medium = 0x7f090042;

    public static int inter_regular = 0x7f090043;

    public static int inter_semi_bold = 0x7f090044;
  }

  public static final class id {
    private id() {}

    public static int TopView = 0x7f0a0014;

    public static int action_search = 0x7f0a004f;

    public static int action_setting = 0x7f0a0050;

    public static int appBar = 0x7f0a00a1;

    public static int cbPin = 0x7f0a0118;

    public static int clsmain = 0x7f0a0193;

    public static int constraintLayout = 0x7f0a01b1;

    public static int delete = 0x7f0a01fc;

    public static int etChackList = 0x7f0a022c;

    public static int etDesctiptions = 0x7f0a022d;

    public static int etTitle = 0x7f0a022e;

    public static int fabCheckList = 0x7f0a023e;

    public static int fabChecklists = 0x7f0a023f;

    public static int fabNote = 0x7f0a0240;

    public static int fabNotes = 0x7f0a0241;

    public static int getNative_id = 0x7f0a025f;

    public static int ivArrowRating = 0x7f0a02d4;

    public static int ivBack = 0x7f0a02d5;

    public static int ivBanner = 0x7f0a02d6;

    public static int ivClose = 0x7f0a02d7;

    public static int ivDelete = 0x7f0a02d8;

    public static int ivDone = 0x7f0a02d9;

    public static int ivDrag = 0x7f0a02da;

    public static int ivImage = 0x7f0a02db;

    public static int ivMore = 0x7f0a02dc;

    public static int ivPinShow = 0x7f0a02dd;

    public static int ivProgress = 0x7f0a02de;

    public static int ivRatingIcon = 0x7f0a02df;

    public static int ivRestore = 0x7f0a02e0;

    public static int ivSave = 0x7f0a02e1;

    public static int ivSortingIcon = 0x7f0a02e2;

    public static int linearLayout5 = 0x7f0a0302;

    public static int linearLayout7 = 0x7f0a0304;

    public static int linerChecklist = 0x7f0a0305;

    public static int linerNotes = 0x7f0a0306;

    public static int liner_add_email = 0x7f0a0307;

    public static int liner_monadata = 0x7f0a0308;

    public static int liner_send_email = 0x7f0a0309;

    public static int llAboutNotes = 0x7f0a030e;

    public static int llAds = 0x7f0a030f;

    public static int llAdsConsent = 0x7f0a0310;

    public static int llAscending = 0x7f0a0311;

    public static int llCallNotes = 0x7f0a0312;

    public static int llCheck = 0x7f0a0313;

    public static int llDataShow = 0x7f0a0314;

    public static int llDate = 0x7f0a0315;

    public static int llDescending = 0x7f0a0316;

    public static int llLanguages = 0x7f0a0317;

    public static int llNoData = 0x7f0a0318;

    public static int llNoNotesFound = 0x7f0a0319;

    public static int llPrivacyPolicy = 0x7f0a031a;

    public static int llRateUs = 0x7f0a031b;

    public static int llRating = 0x7f0a031c;

    public static int llRecycleBin = 0x7f0a031d;

    public static int llSendFeedback = 0x7f0a031e;

    public static int llShareApp = 0x7f0a031f;

    public static int llSorting = 0x7f0a0320;

    public static int llStratingScreen = 0x7f0a0321;

    public static int llSubDate = 0x7f0a0322;

    public static int llTitle = 0x7f0a0323;

    public static int llTitleDate = 0x7f0a0324;

    public static int llToolBar = 0x7f0a0325;

    public static int main = 0x7f0a032e;

    public static int main_add_fab = 0x7f0a032f;

    public static int rbAscending = 0x7f0a0405;

    public static int rbDate = 0x7f0a0406;

    public static int rbDescending = 0x7f0a0407;

    public static int rbLang = 0x7f0a0408;

    public static int rbTitle = 0x7f0a0409;

    public static int recycle = 0x7f0a040c;

    public static int rvCheckList = 0x7f0a0431;

    public static int rvData = 0x7f0a0432;

    public static int rvLanguage = 0x7f0a0433;

    public static int rvRecycleData = 0x7f0a0434;

    public static int scrollView = 0x7f0a043f;

    public static int share = 0x7f0a0455;

    public static int simpleRatingBar = 0x7f0a045e;

    public static int swMoneData = 0x7f0a0491;

    public static int toolbar = 0x7f0a04db;

    public static int tvApply = 0x7f0a04f4;

    public static int tvAscending = 0x7f0a04f5;

    public static int tvCancel = 0x7f0a04f6;

    public static int tvCheck = 0x7f0a04f7;

    public static int tvDate = 0x7f0a04f8;

    public static int tvDescending = 0x7f0a04f9;

    public static int tvDescriptions = 0x7f0a04fa;

    public static int tvDesctiptions = 0x7f0a04fb;

    public static int tvDialogSubTital = 0x7f0a04fc;

    public static int tvDialogTital = 0x7f0a04fd;

    public static int tvEnable = 0x7f0a04fe;

    public static int tvGetStarted = 0x7f0a04ff;

    public static int tvGotoSetting = 0x7f0a0500;

    public static int tvLang = 0x7f0a0501;

    public static int tvLocationContinue = 0x7f0a0502;

    public static int tvLocationTitle = 0x7f0a0503;

    public static int tvMessage = 0x7f0a0504;

    public static int tvNegative = 0x7f0a0505;

    public static int tvNotNow = 0x7f0a0506;

    public static int tvNumberOfItem = 0x7f0a0507;

    public static int tvOk = 0x7f0a0508;

    public static int tvOverlayTitle = 0x7f0a0509;

    public static int tvPP = 0x7f0a050a;

    public static int tvPermissionRequired = 0x7f0a050b;

    public static int tvPermissionSubtitle = 0x7f0a050c;

    public static int tvPermissiondetail = 0x7f0a050d;

    public static int tvPositive = 0x7f0a050e;

    public static int tvQuote = 0x7f0a050f;

    public static int tvRateUs = 0x7f0a0510;

    public static int tvRatingSubTitel = 0x7f0a0511;

    public static int tvRatingTitel = 0x7f0a0512;

    public static int tvRemainingDays = 0x7f0a0513;

    public static int tvSelectedLang = 0x7f0a0514;

    public static int tvSorting = 0x7f0a0515;

    public static int tvStep1 = 0x7f0a0516;

    public static int tvStep2 = 0x7f0a0517;

    public static int tvStep3 = 0x7f0a0518;

    public static int tvStep4 = 0x7f0a0519;

    public static int tvSubTitleDlg = 0x7f0a051a;

    public static int tvText = 0x7f0a051b;

    public static int tvTime = 0x7f0a051c;

    public static int tvTitel = 0x7f0a051d;

    public static int tvTitle = 0x7f0a051e;

    public static int tvTitleDlg = 0x7f0a051f;

    public static int tvTopTitle = 0x7f0a0520;

    public static int tvVersionName = 0x7f0a0521;

    public static int txtLoadingAd = 0x7f0a0524;

    public static int txtPrivacyRight = 0x7f0a0525;

    public static int viewManuOpan = 0x7f0a053c;
  }

  public static final class layout {
    private layout() {}

    public static int activity_checklist = 0x7f0d001d;

    public static int activity_language = 0x7f0d001e;

    public static int activity_location = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_note = 0x7f0d0021;

    public static int activity_overlay = 0x7f0d0022;

    public static int activity_recycle_bin = 0x7f0d0025;

    public static int activity_settings = 0x7f0d0026;

    public static int activity_splash = 0x7f0d0027;

    public static int activity_view_checklist = 0x7f0d0028;

    public static int activity_view_note = 0x7f0d0029;

    public static int aftercall_screen_view = 0x7f0d0035;

    public static int alert_label_editor = 0x7f0d0036;

    public static int conformation_dialog = 0x7f0d00b0;

    public static int dialog_overlay_permission = 0x7f0d00c2;

    public static int dlg_back_overlay_privacy = 0x7f0d00c3;

    public static int dlg_goto_setting = 0x7f0d00c4;

    public static int feedback_dialog = 0x7f0d00c7;

    public static int fragmentaftercallfeature = 0x7f0d00c8;

    public static int item_check = 0x7f0d00ce;

    public static int item_language = 0x7f0d00cf;

    public static int item_main_data = 0x7f0d00d0;

    public static int item_recycle_data = 0x7f0d00d3;

    public static int privacy_dialog = 0x7f0d0141;

    public static int sorting_dialog = 0x7f0d0146;
  }

  public static final class menu {
    private menu() {}

    public static int menu = 0x7f0f0003;

    public static int more = 0x7f0f0004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int Are_you_sure_location = 0x7f130000;

    public static int Enable = 0x7f130002;

    public static int Notepad = 0x7f130004;

    public static int about_notes = 0x7f130021;

    public static int add_to_do_list = 0x7f130022;

    public static int ads_consent = 0x7f130023;

    public static int agree_continue = 0x7f130024;

    public static int allow = 0x7f13005b;

    public static int allow_overlay_permission = 0x7f13005c;

    public static int app_id = 0x7f13005e;

    public static int app_name = 0x7f13005f;

    public static int app_name_new = 0x7f130060;

    public static int are_you_sure_you_want_to_delete_this_note = 0x7f13006d;

    public static int are_you_sure_you_want_to_delete_this_note_permanently = 0x7f13006e;

    public static int are_you_sure_you_want_to_exit = 0x7f13006f;

    public static int call_permission_required = 0x7f13007d;

    public static int callnotes = 0x7f13007e;

    public static int cancel = 0x7f13007f;

    public static int checklists = 0x7f130085;

    public static int choose = 0x7f130086;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13008a;

    public static int continue_1 = 0x7f1300b4;

    public static int create_checklists = 0x7f1300b7;

    public static int create_note = 0x7f1300b8;

    public static int date = 0x7f1300b9;

    public static int day_left = 0x7f1300ba;

    public static int days_left = 0x7f1300bb;

    public static int delete = 0x7f1300be;

    public static int delete_notes = 0x7f1300bf;

    public static int empty_to_do = 0x7f1300c1;

    public static int enable = 0x7f1300c2;

    public static int enable_our_quick_action_feature_in_3_steps = 0x7f1300c3;

    public static int enable_quote = 0x7f1300c4;

    public static int enable_the_toggle = 0x7f1300c5;

    public static int enable_the_toggle_button = 0x7f1300c6;

    public static int enabling_location_services = 0x7f1300c7;

    public static int error = 0x7f1300c8;

    public static int error_consent_required = 0x7f1300ca;

    public static int exit = 0x7f1300cc;

    public static int facebook_app_id = 0x7f1300d1;

    public static int facebook_client_token = 0x7f1300d2;

    public static int feedback = 0x7f1300d7;

    public static int find = 0x7f1300d8;

    public static int find_the_app = 0x7f1300d9;

    public static int find_the_app_in_the_list = 0x7f1300da;

    public static int from_a_to_z = 0x7f1300db;

    public static int from_new_to_old = 0x7f1300dc;

    public static int from_old_to_new = 0x7f1300dd;

    public static int from_z_to_a = 0x7f1300de;

    public static int gcm_defaultSenderId = 0x7f1300df;

    public static int google_api_key = 0x7f1300e0;

    public static int google_app_id = 0x7f1300e1;

    public static int google_crash_reporting_api_key = 0x7f1300e2;

    public static int google_storage_bucket = 0x7f1300e3;

    public static int gotosetting = 0x7f1300e4;

    public static int grant = 0x7f1300e5;

    public static int hellothere = 0x7f1300e7;

    public static int hint_overlay_permission = 0x7f1300e9;

    public static int hint_overlay_permission_detail = 0x7f1300ea;

    public static int home_banner_id = 0x7f1300eb;

    public static int i_have_read_and_accept_the_privacy_policy = 0x7f1300ec;

    public static int items = 0x7f1300f1;

    public static int keep_it = 0x7f1300f2;

    public static int language_banner_id = 0x7f1300f3;

    public static int languages = 0x7f1300f4;

    public static int lets_go_quickly = 0x7f1300f5;

    public static int loading_ad = 0x7f1300f6;

    public static int location_hint = 0x7f1300f7;

    public static int location_permission = 0x7f1300f8;

    public static int location_permission_ask = 0x7f1300f9;

    public static int location_permission_tag = 0x7f1300fe;

    public static int location_subtitle = 0x7f1300ff;

    public static int my_notes = 0x7f13019f;

    public static int no_notes_found = 0x7f1301a4;

    public static int nochangestosave = 0x7f1301a5;

    public static int not_now = 0x7f1301a6;

    public static int notes = 0x7f1301a9;

    public static int notes_banner_id = 0x7f1301aa;

    public static int notes_you_deleted_will_appear_here = 0x7f1301ab;

    public static int ok = 0x7f1301b9;

    public static int open = 0x7f1301ba;

    public static int overlayBack = 0x7f1301bb;

    public static int permission_bodytitle = 0x7f1301c2;

    public static int permission_required = 0x7f1301c6;

    public static int permission_subtitle = 0x7f1301c7;

    public static int permissions = 0x7f1301c8;

    public static int phone = 0x7f1301c9;

    public static int please_give_rating = 0x7f1301ca;

    public static int please_wait = 0x7f1301cb;

    public static int powerful_notepad_to_capture_ideas_amp_nsave_notes = 0x7f1301cc;

    public static int press_enable_below = 0x7f1301ce;

    public static int privacy_1 = 0x7f1301cf;

    public static int privacy_2 = 0x7f1301d0;

    public static int privacy_policy = 0x7f1301d1;

    public static int proceed = 0x7f1301d2;

    public static int project_id = 0x7f1301d3;

    public static int rate_us = 0x7f1301d7;

    public static int rationalidalog = 0x7f1301d8;

    public static int recycle_bin = 0x7f1301d9;

    public static int restore_successfully = 0x7f1301da;

    public static int save_successfully = 0x7f1301e2;

    public static int search = 0x7f1301e3;

    public static int search_notes = 0x7f1301e5;

    public static int setting = 0x7f1301ea;

    public static int settingdialog = 0x7f1301eb;

    public static int settings = 0x7f1301ec;

    public static int share = 0x7f1301ed;

    public static int share_app = 0x7f1301ee;

    public static int share_text = 0x7f1301ef;

    public static int share_text_2 = 0x7f1301f0;

    public static int simple_notepad = 0x7f1301f3;

    public static int sort_by = 0x7f1301f4;

    public static int splashBack = 0x7f1301f5;

    public static int splash_agree_continue = 0x7f1301f6;

    public static int step_1 = 0x7f1301fb;

    public static int step_2 = 0x7f1301fc;

    public static int step_3 = 0x7f1301fd;

    public static int tap = 0x7f130201;

    public static int tap_the_button_to_ncreate_notes = 0x7f130202;

    public static int the_app_only_functions_when_the_privacy_policy_is_accepted = 0x7f130209;

    public static int the_best_we_can_get = 0x7f13020a;

    public static int this_feature = 0x7f13020b;

    public static int title = 0x7f13020c;

    public static int title_here = 0x7f13020e;

    public static int update_successfully = 0x7f130211;

    public static int we_d_greatly_appreciate_if_you_can_nrate_us = 0x7f130216;

    public static int we_re_working_hard_to_make_it_better = 0x7f130217;

    public static int welcome_to_notes = 0x7f130218;

    public static int write_notes_directly_from_the_call_screen = 0x7f130219;

    public static int writenotes = 0x7f13021a;

    public static int yes = 0x7f13021e;

    public static int you_must_agree_to_the_policy = 0x7f13021f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_TextAppearance_Popup = 0x7f140032;

    public static int Color1SwitchStyle = 0x7f140151;

    public static int CustomAlertDialogMessage = 0x7f140152;

    public static int MaterialAlertDialog = 0x7f14015c;

    public static int MaterialAlertDialog_App = 0x7f140171;

    public static int MaterialBottomSheetDialog = 0x7f140172;

    public static int MyAlertDialogStyle2 = 0x7f140181;

    public static int Theme_Notepad = 0x7f1402ec;

    public static int TitleText = 0x7f140362;

    public static int WideDialog = 0x7f140366;

    public static int full_screen_dialog = 0x7f14050c;

    public static int permissionFlowTheme = 0x7f14050d;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160003;

    public static int file_provider_paths = 0x7f160004;
  }
}
