package com.evmetec.activity;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int center_in = 0x7f010026;
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;
        public static final int left_right = 0x7f010027;

        private anim() {
        }
    }


    public static final class bool {
        public static final int amazon = 0x7f050002;
        public static final int google = 0x7f050007;
        public static final int paid = 0x7f050009;

        private bool() {
        }
    }


    public static final class color {
        public static final int accent_color = 0x7f060019;
        public static final int window_background = 0x7f0603b0;

        private color() {
        }
    }


    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int dialog_horizontal_margin = 0x7f070092;
        public static final int dialog_vertical_margin = 0x7f070093;
        public static final int drawer_header_height = 0x7f070096;
        public static final int list_horizontal_margin = 0x7f0700a4;
        public static final int list_vertical_margin = 0x7f0700a5;
        public static final int progress_layout_size = 0x7f07032b;
        public static final int timer_capsule_size = 0x7f07032d;
        public static final int timer_layout_size = 0x7f07032e;

        private dimen() {
        }
    }


    public static final class drawable {
        public static final int background_radio_button_black = 0x7f08007c;
        public static final int background_radio_button_brown = 0x7f08007d;
        public static final int background_radio_button_silver = 0x7f08007e;
        public static final int background_radio_button_white = 0x7f08007f;
        public static final int background_toolbar = 0x7f080080;
        public static final int ic_action_add = 0x7f0800a5;
        public static final int ic_action_back = 0x7f080130;
        public static final int ic_action_delete = 0x7f0800a6;
        public static final int ic_action_minus = 0x7f0800a7;
        public static final int ic_action_next = 0x7f0800a8;
        public static final int ic_action_previous = 0x7f0800a9;
        public static final int ic_action_star = 0x7f0800aa;
        public static final int ic_action_vibrate_off = 0x7f080140;
        public static final int ic_action_vibrate_on = 0x7f080141;
        public static final int ic_action_volume_muted = 0x7f080142;
        public static final int ic_action_volume_on = 0x7f080143;
        public static final int ic_drawer = 0x7f0800b5;
        public static final int ic_import_export = 0x7f0800b6;
        public static final int ic_menu_beverages = 0x7f0800bb;
        public static final int ic_menu_custom_beverage = 0x7f0800bc;
        public static final int ic_menu_info = 0x7f0800bd;
        public static final int ic_menu_level = 0x7f0800be;
        public static final int ic_menu_settings = 0x7f0800bf;
        public static final int ic_menu_usage = 0x7f0800c0;
        public static final int ic_on_boarding_chart = 0x7f0800c5;
        public static final int ic_on_boarding_hourglass = 0x7f0800c6;
        public static final int ic_on_boarding_level = 0x7f0800c7;
        public static final int ic_on_boarding_shopping_cart = 0x7f0800c8;
        public static final int ic_timer = 0x7f0800ca;
        public static final int ic_vibrate_off = 0x7f0800cb;
        public static final int ic_vibrate_on = 0x7f0800cc;
        public static final int ic_volume_off = 0x7f0800cd;
        public static final int ic_volume_on = 0x7f0800ce;
        public static final int img_guide1 = 0x7f080129;
        public static final int img_guide2 = 0x7f08012a;
        public static final int img_guide3 = 0x7f08012b;
        public static final int img_guide4 = 0x7f08012c;
        public static final int indicator_on_boarding = 0x7f0800d0;
        public static final int level1 = 0x7f0800d1;
        public static final int level2 = 0x7f0800d2;
        public static final int level3 = 0x7f0800d3;
        public static final int level4 = 0x7f0800d4;
        public static final int level5 = 0x7f0800d5;
        public static final int level6 = 0x7f0800d6;
        public static final int level7 = 0x7f0800d7;
        public static final int next = 0x7f080144;
        public static final int next_off = 0x7f080132;
        public static final int previous = 0x7f080145;
        public static final int previous_off = 0x7f080131;
        public static final int selector_button_default = 0x7f080146;
        public static final int selector_button_timer = 0x7f080123;
        public static final int selector_level_next = 0x7f080151;
        public static final int selector_level_previous = 0x7f080150;

        private drawable() {
        }
    }


    public static final class id {
        public static final int action_bip = 0x7f09003e;
        public static final int action_delete = 0x7f090041;
        public static final int action_info = 0x7f090044;
        public static final int action_search = 0x7f09004a;
        public static final int action_vibrate = 0x7f09004c;
        public static final int adBanner = 0x7f09004f;
        public static final int ad_banner = 0x7f090280;
        public static final int adView = 0x7f090050;
        public static final int alertDetailUsageChart = 0x7f0902a4;
        public static final int appBarLayout = 0x7f09005e;
        public static final int appBarMain = 0x7f09005f;
        public static final int arcProgress = 0x7f090061;
        public static final int btAboutExportData = 0x7f090078;
        public static final int btAboutIntroduction = 0x7f090079;
        public static final int btAboutPaidVersion = 0x7f09007a;
        public static final int btAboutPrivacyPolice = 0x7f09007b;
        public static final int btCustomBeverageSave = 0x7f09007c;
        public static final int btExport = 0x7f09007d;
        public static final int btImport = 0x7f09007e;
        public static final int btLevelStart = 0x7f090290;
        public static final int btOnBoardingItemNext = 0x7f09007f;
        public static final int btTimerRestore = 0x7f090080;
        public static final int capsule1 = 0x7f090085;
        public static final int capsule2 = 0x7f090086;
        public static final int chartUsage = 0x7f090090;
        public static final int ckbCustomBeverage = 0x7f090095;
        public static final int customBeverageCapsule1 = 0x7f0900aa;
        public static final int customBeverageCapsule2 = 0x7f0900ab;
        public static final int donut_progress = 0x7f090291;
        public static final int drawer_layout = 0x7f0900cb;
        public static final int etCustomBeverageCapsule1 = 0x7f0900db;
        public static final int etCustomBeverageCapsule2 = 0x7f0900dc;
        public static final int etCustomBeverageName = 0x7f0900dd;
        public static final int fabNewCustomBeverage = 0x7f0900e1;
        public static final int ibLevelNext = 0x7f090102;
        public static final int ibLevelPrevious = 0x7f090103;
        public static final int ibTimerMinus = 0x7f090104;
        public static final int ibTimerPlus = 0x7f090105;
        public static final int ibUsageNext = 0x7f090106;
        public static final int ibUsagePrevious = 0x7f090107;
        public static final int imageView = 0x7f090110;
        public static final int indicator = 0x7f090271;
        public static final int ivBeverageItemStar = 0x7f090119;
        public static final int ivCapsuleLevel = 0x7f09011a;
        public static final int ivCustomBeverageItemCapsule1 = 0x7f09011b;
        public static final int ivCustomBeverageItemCapsule2 = 0x7f09011c;
        public static final int ivGuideImg = 0x7f090272;
        public static final int ivOnBoardingIcon = 0x7f09011d;
        public static final int ivTimerCapsule = 0x7f09011e;
        public static final int layoutActivity = 0x7f090273;
        public static final int llArrow = 0x7f09012c;
        public static final int llBeverageItem = 0x7f09012d;
        public static final int llCustomBeverageItem = 0x7f09012e;
        public static final int llOnBoardingItemIndicator = 0x7f09012f;
        public static final int llStop = 0x7f090130;
        public static final int llTimer = 0x7f090131;
        public static final int mobile_navigation = 0x7f090151;
        public static final int nav_about = 0x7f090171;
        public static final int nav_beverages = 0x7f090172;
        public static final int nav_custom_beverages = 0x7f090174;
        public static final int nav_export_import = 0x7f090175;
        public static final int nav_level = 0x7f090177;
        public static final int nav_settings = 0x7f090178;
        public static final int nav_usage = 0x7f090179;
        public static final int navigationView = 0x7f09017a;
        public static final int navigatorFragmentMain = 0x7f090182;
        public static final int npDialogStock = 0x7f09018e;
        public static final int pager = 0x7f090274;
        public static final int pbBeverages = 0x7f0901af;
        public static final int rbCapsuleBlack = 0x7f0901bd;
        public static final int rbCapsuleBrown = 0x7f0901be;
        public static final int rbCapsuleSilver = 0x7f0901bf;
        public static final int rbCapsuleWhite = 0x7f0901c0;
        public static final int rgCapsule = 0x7f0901c5;
        public static final int rlLevelIndicator = 0x7f0901ca;
        public static final int rvBeverages = 0x7f0901ce;
        public static final int timer = 0x7f090231;
        public static final int toolbar = 0x7f090236;
        public static final int tvAboutNamesInfo = 0x7f090245;
        public static final int tvAboutSuggestion = 0x7f090246;
        public static final int tvAboutThanks = 0x7f090247;
        public static final int tvAboutTrademarkInfo = 0x7f090248;
        public static final int tvAboutVersion = 0x7f090249;
        public static final int tvBeverageItemName = 0x7f09024a;
        public static final int tvBeverageItemStock = 0x7f09024b;
        public static final int tvBeveragesEmpty = 0x7f09024c;
        public static final int tvCancelInfo = 0x7f090292;
        public static final int tvCapsule2Message = 0x7f09024d;
        public static final int tvCapsuleLevel = 0x7f090293;
        public static final int tvCustomBeverageItemCapsule1 = 0x7f09024e;
        public static final int tvCustomBeverageItemCapsule2 = 0x7f09024f;
        public static final int tvCustomBeverageItemName = 0x7f090250;
        public static final int tvCustomBeveragesEmpty = 0x7f090251;
        public static final int tvDialogStockBeverageName = 0x7f090252;
        public static final int tvDialogStockTitle = 0x7f090253;
        public static final int tvExportInfo = 0x7f090254;
        public static final int tvGuideFinish = 0x7f090275;
        public static final int tvGuideNext = 0x7f090276;
        public static final int tvGuideSkip = 0x7f090277;
        public static final int tvGuideText = 0x7f090278;
        public static final int tvGuideTitle = 0x7f090279;
        public static final int tvImportInfo = 0x7f090255;
        public static final int tvLevelCount = 0x7f090294;
        public static final int tvLevelTitle = 0x7f090256;
        public static final int tvOnBoardingDescription = 0x7f090257;
        public static final int tvOnBoardingTitle = 0x7f090258;
        public static final int tvStart = 0x7f090259;
        public static final int tvTimer = 0x7f09025a;
        public static final int tvTimerBeverageName = 0x7f09025b;
        public static final int tvUsageMonth = 0x7f09025c;
        public static final int tvUsagePeriod = 0x7f0902a1;
        public static final int tvUsageYear = 0x7f09025d;
        public static final int usageChart = 0x7f0902a0;
        public static final int usageDetailBeverage = 0x7f0902a5;
        public static final int vBeverageItemColor = 0x7f090263;
        public static final int vBeverageItemDivider = 0x7f090264;
        public static final int vCustomBeverageItemColor = 0x7f090265;
        public static final int vDialogStockDivider = 0x7f090266;
        public static final int vpOnBoardingItem = 0x7f090270;

        private id() {
        }
    }


    public static final class layout {
        public static final int activity_custom_beverage = 0x7f0b001c;
        public static final int activity_guide = 0x7f0b009a;
        public static final int activity_main = 0x7f0b001d;
        public static final int activity_on_boarding = 0x7f0b001e;
        public static final int activity_timer_level = 0x7f0b00a0;
        public static final int activity_usage = 0x7f0b00a8;
        public static final int actvity_timer_capsule = 0x7f0b001f;
        public static final int ad_view = 0x7f0b0020;
        public static final int alert_usage_detail = 0x7f0b00a9;
        public static final int app_bar_main = 0x7f0b0022;
        public static final int beverage_item = 0x7f0b0023;
        public static final int content_main = 0x7f0b0026;
        public static final int custom_beverage_item = 0x7f0b0027;
        public static final int dialog_stock = 0x7f0b0038;
        public static final int fragment_about = 0x7f0b003a;
        public static final int fragment_beverages = 0x7f0b003b;
        public static final int fragment_custom_beverages = 0x7f0b003c;
        public static final int fragment_export_import = 0x7f0b003d;
        public static final int fragment_guide = 0x7f0b009b;
        public static final int fragment_level = 0x7f0b003e;
        public static final int fragment_usage = 0x7f0b003f;
        public static final int header_drawer = 0x7f0b0040;
        public static final int on_boarding_item = 0x7f0b007e;
        public static final int preference_category_label = 0x7f0b0081;
        public static final int preference_dialog_number = 0x7f0b0084;
        public static final int progress_bar = 0x7f0b0091;
        public static final int radio_group_capsules = 0x7f0b0092;
        public static final int timer = 0x7f0b0097;
        public static final int timer_capsule = 0x7f0b0098;

        private layout() {
        }
    }


    public static final class menu {
        public static final int beverages_menu = 0x7f0e0000;
        public static final int custom_beverages_form_menu = 0x7f0e0001;
        public static final int custom_beverages_list_menu = 0x7f0e0002;
        public static final int drawer_menu = 0x7f0e0003;
        public static final int level = 0x7f0e0010;
        public static final int timer_menu = 0x7f0e0004;

        private menu() {
        }
    }


    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }


    public static final class navigation {
        public static final int drawer_navigation = 0x7f100000;

        private navigation() {
        }
    }


    public static final class string {
        public static final int apr = 0x7f130024;
        public static final int aug = 0x7f130025;
        public static final int dec = 0x7f130054;
        public static final int feb = 0x7f13006d;
        public static final int guide1_text = 0x7f13013e;
        public static final int guide1_title = 0x7f13013f;
        public static final int guide2_text = 0x7f130140;
        public static final int guide2_title = 0x7f130141;
        public static final int guide3_text = 0x7f130142;
        public static final int guide3_title = 0x7f130143;
        public static final int guide4_text = 0x7f130144;
        public static final int guide4_title = 0x7f130145;
        public static final int jan = 0x7f13007b;
        public static final int jul = 0x7f13007c;
        public static final int jun = 0x7f13007d;
        public static final int level1 = 0x7f130200;
        public static final int level2 = 0x7f130201;
        public static final int level3 = 0x7f130202;
        public static final int level4 = 0x7f130203;
        public static final int level5 = 0x7f130204;
        public static final int level6 = 0x7f130205;
        public static final int level7 = 0x7f130206;
        public static final int mar = 0x7f130091;
        public static final int may = 0x7f1300a8;
        public static final int mbeverage = 0x7f130210;
        public static final int mbeverages = 0x7f130211;
        public static final int no_beverages = 0x7f1300f6;
        public static final int nov = 0x7f1300fb;
        public static final int oct = 0x7f1300fc;
        public static final int sep = 0x7f130128;
        public static final int this_month = 0x7f130132;
        public static final int usage = 0x7f130212;

        private string() {
        }
    }


    public static final class style {
        public static final int AlertDivider = 0x7f140002;
        public static final int NextButtonStyle = 0x7f140138;
        public static final int NextPreviousStyle = 0x7f140139;
        public static final int PreviousButtonStyle = 0x7f140167;
        public static final int Theme_EvmeTecTimer = 0x7f14024b;
        public static final int Theme_EvmeTecTimer_AppBarOverlay = 0x7f14024c;
        public static final int Theme_EvmeTecTimer_NoActionBar = 0x7f14024d;
        public static final int Theme_EvmeTecTimer_PopupOverlay = 0x7f14024e;
        public static final int TimerProgressStyle = 0x7f14030f;

        private style() {
        }
    }


    public static final class xml {
        public static final int android_wear_micro_apk = 0x7f160000;
        public static final int preference = 0x7f160003;

        private xml() {
        }
    }
}
