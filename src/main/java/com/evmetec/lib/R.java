package com.evmetec.lib;

public final class R {
  private R() {}

  public static final class anim {
    public static final int center_in = 0x7f010026;

    public static final int left_right = 0x7f010027;

    private anim() {}
  }

  public static final class color {
    public static final int accent_color = 2131099673;

    public static final int primary_color = 2131100535;

    public static final int accent_color_dark = 2131099674;

    public static final int accent_color_light = 2131099675;

    public static final int almond_macchiato = 2131099678;

    public static final int americano_bold_morning = 2131099679;

    public static final int americano_intenso = 2131099680;

    public static final int americano_smooth_morning = 2131099681;

    public static final int banania = 2131099688;

    public static final int bonka_expresso = 2131099689;

    public static final int buondi_intenso = 2131099700;

    public static final int cafe_americano_mexico_chiapas = 2131099703;

    public static final int cafe_au_lait = 2131099704;

    public static final int cafe_au_lait_intenso = 2131099705;

    public static final int cafe_caseiro = 2131099706;

    public static final int cafe_caseiro_intenso = 2131099707;

    public static final int caffe_americano = 2131099708;

    public static final int caffe_buongiorno = 2131099709;

    public static final int caffe_crema_grande = 2131099710;

    public static final int caffe_ginseng = 2131099711;

    public static final int caffe_lungo = 2131099712;

    public static final int caffe_matinal = 2131099713;

    public static final int cappuccino = 2131099716;

    public static final int cappuccino_ice = 2131099717;

    public static final int cappuccino_intenso = 2131099718;

    public static final int cappuccino_light = 2131099719;

    public static final int cappuccino_moca = 2131099720;

    public static final int cappuccino_netflix = 2131099721;

    public static final int catuai_cerrado = 2131099726;

    public static final int chai_tea_latte = 2131099727;

    public static final int choco_caramel = 2131099728;

    public static final int chococino = 2131099729;

    public static final int chococino_alpino = 2131099730;

    public static final int citrus_honey_black_tea = 2131099731;

    public static final int classic = 2131099732;

    public static final int coconut_macchiato = 2131099733;

    public static final int cold_brew = 2131099734;

    public static final int cortado = 2131099746;

    public static final int cortado_decaffeinato = 2131099747;

    public static final int creamer_zero_lactose = 2131099748;

    public static final int dallmayr_crema_doro = 2131099749;

    public static final int dallmayr_prodomo = 2131099750;

    public static final int dark_roast = 2131099751;

    public static final int espresso = 2131099796;

    public static final int espresso_barista = 2131099797;

    public static final int espresso_brasil = 2131099798;

    public static final int espresso_buondi = 2131099799;

    public static final int espresso_caramel = 2131099800;

    public static final int espresso_cerrado_mineiro = 2131099801;

    public static final int espresso_decaffeinato = 2131099802;

    public static final int espresso_generoso = 2131099803;

    public static final int espresso_guatemala = 2131099804;

    public static final int espresso_honduras_corquin = 2131099805;

    public static final int espresso_intenso = 2131099806;

    public static final int espresso_intenso_decaffeinato = 2131099807;

    public static final int espresso_milano = 2131099808;

    public static final int espresso_napoli = 2131099809;

    public static final int espresso_peru_cajamarca = 2131099810;

    public static final int espresso_ristretto = 2131099811;

    public static final int espresso_roma = 2131099812;

    public static final int espresso_sical = 2131099813;

    public static final int essenza_di_moka = 2131099814;

    public static final int flat_white = 2131099815;

    public static final int frappe = 2131099818;

    public static final int fredo_cappuccino = 2131099819;

    public static final int galak = 2131099820;

    public static final int grande_aroma = 2131099821;

    public static final int grande_intenso = 2131099822;

    public static final int grande_intenso_dark_roast = 2131099823;

    public static final int grande_intenso_morning_blend = 2131099824;

    public static final int grande_mild = 2131099825;

    public static final int gray_light = 2131099826;

    public static final int gray_medium = 2131099827;

    public static final int gray_medium_50 = 2131099828;

    public static final int green_tea_latte = 2131099829;

    public static final int ic_launcher_background_default = 2131099832;

    public static final int ic_launcher_background_free = 2131099833;

    public static final int ic_launcher_background_paid = 2131099834;

    public static final int iced_coffee_blend = 2131099835;

    public static final int kitkat = 2131099836;

    public static final int latte_macchiato = 2131099837;

    public static final int latte_macchiato_amaretto = 2131099838;

    public static final int latte_macchiato_caramel = 2131099839;

    public static final int latte_macchiato_light = 2131099840;

    public static final int latte_macchiato_unsweetened = 2131099841;

    public static final int latte_macchiato_vanilla = 2131099842;

    public static final int light_roast = 2131099843;

    public static final int lungo_brasil = 2131099844;

    public static final int lungo_colombia_sierra_nevada = 2131099845;

    public static final int lungo_decaffeinato = 2131099846;

    public static final int lungo_intenso = 2131099847;

    public static final int lungo_mild = 2131099848;

    public static final int macaron_green_tea = 2131100284;

    public static final int marrakesh_tea = 2131100285;

    public static final int medium_roast = 2131100450;

    public static final int miami_morning_blend = 2131100451;

    public static final int milk_tea = 2131100452;

    public static final int milo = 2131100453;

    public static final int mio_caffe_cappuccino = 2131100454;

    public static final int mio_caffe_espresso = 2131100455;

    public static final int mio_caffe_lungo = 2131100456;

    public static final int mio_caffe_ristretto = 2131100457;

    public static final int mocha = 2131100458;

    public static final int mochaccino_avela = 2131100459;

    public static final int mochaccino_canela = 2131100460;

    public static final int nature_heart_fresh_tangerine = 2131100516;

    public static final int nature_heart_golden_tea = 2131100517;

    public static final int nature_heart_hibiscus_pink_lemonade = 2131100518;

    public static final int nature_heart_power_tea = 2131100519;

    public static final int nature_heart_pure_red = 2131100520;

    public static final int nature_heart_zen_style = 2131100521;

    public static final int nescau = 2131100522;

    public static final int nesquik = 2131100523;

    public static final int nestea_lemon = 2131100524;

    public static final int nestea_mate_limao = 2131100525;

    public static final int nestea_peach = 2131100526;

    public static final int new_york_morning_blend = 2131100527;

    public static final int nyumba_lungo = 2131100530;

    public static final int oat_macchiato = 2131100531;

    public static final int preludio = 2131100533;

    public static final int preludio_intenso = 2131100534;

    public static final int primary_color_dark = 2131100536;

    public static final int ricore_latte = 2131100545;

    public static final int ristretto_ardenza = 2131100548;

    public static final int sical_descafeinado = 2131100553;

    public static final int sical_meia_de_leite = 2131100554;

    public static final int soy_cappuccino = 2131100555;

    public static final int starbucks_americano = 2131100556;

    public static final int starbucks_blonde_espresso_roast = 2131100557;

    public static final int starbucks_caffe_latte = 2131100558;

    public static final int starbucks_cappuccino = 2131100559;

    public static final int starbucks_caramel_macchiato = 2131100560;

    public static final int starbucks_espresso_colombia = 2131100561;

    public static final int starbucks_espresso_roast = 2131100562;

    public static final int starbucks_house_blend_grande = 2131100563;

    public static final int starbucks_latte_macchiato = 2131100564;

    public static final int starbucks_single_origin_colombia = 2131100565;

    public static final int starbucks_toffee_nut_latte = 2131100566;

    public static final int starbucks_veranda_blend_grande = 2131100567;

    public static final int starbucks_white_mocha = 2131100568;

    public static final int tea_latte = 2131100575;

    public static final int yunnan_espresso = 2131100578;

    public static final int zoegas_dark_temptation = 2131100579;

    public static final int zoegas_intenzo = 2131100580;

    public static final int zoegas_mollbergs_blandning = 2131100581;

    public static final int zoegas_skanerost = 2131100582;

    private color() {}
  }

  public static final class drawable {
    public static final int black = 2131230849;

    public static final int brown = 2131230850;

    public static final int level1 = 2131230929;

    public static final int level2 = 2131230930;

    public static final int level3 = 2131230931;

    public static final int level4 = 2131230932;

    public static final int level5 = 2131230933;

    public static final int level6 = 2131230934;

    public static final int level7 = 2131230935;

    public static final int silver = 2131231012;

    public static final int white = 2131231016;

    private drawable() {}
  }

  public static final class raw {
    public static final int alarm = 0x7f120001;

    public static final int bip = 0x7f120000;

    private raw() {}
  }

  public static final class string {
    public static final int about_consent_ads = 2131951643;

    public static final int about_names_info = 2131951644;

    public static final int about_trademark_info = 2131951645;

    public static final int about_version = 2131951646;

    public static final int acknowledgment = 2131951647;

    public static final int amount = 2131951648;

    public static final int app_name = 2131951650;

    public static final int apr = 2131951652;

    public static final int aug = 2131951653;

    public static final int beverage_name_already_exists = 2131951654;

    public static final int cancel = 2131951668;

    public static final int capsule_1_size = 2131951669;

    public static final int capsule_2_size = 2131951670;

    public static final int capsule_2_size_info = 2131951671;

    public static final int capsule_size_value_wrong = 2131951672;

    public static final int choice_level = 2131951676;

    public static final int custom_beverage_capsule_desc = 2131951698;

    public static final int custom_beverages_info = 2131951699;

    public static final int dec = 2131951700;

    public static final int decrease_capsule_size_desc = 2131951701;

    public static final int delete = 2131951702;

    public static final int drawer_header_desc = 2131951704;

    public static final int export = 2131951708;

    public static final int export_complete = 2131951709;

    public static final int export_confirm = 2131951710;

    public static final int export_failure = 2131951711;

    public static final int export_info = 2131951712;

    public static final int export_no_paid_message = 2131951713;

    public static final int fail_delete_custom_beverage = 2131951717;

    public static final int fail_save_custom_beverage = 2131951718;

    public static final int favorite = 2131951722;

    public static final int favorite_beverage_desc = 2131951723;

    public static final int favorite_info = 2131951724;

    public static final int feb = 2131951725;

    public static final int getStarted = 2131951726;

    public static final int get_paid_version = 2131951727;

    public static final int import_complete = 2131951730;

    public static final int import_data = 2131951731;

    public static final int import_failure = 2131951732;

    public static final int import_info = 2131951733;

    public static final int increase_capsule_size_desc = 2131951734;

    public static final int inform_capsule_size = 2131951735;

    public static final int inform_name = 2131951736;

    public static final int introduction = 2131951737;

    public static final int jan = 2131951739;

    public static final int jul = 2131951740;

    public static final int jun = 2131951741;

    public static final int level_indicator_desc = 2131951742;

    public static final int level_next_desc = 2131951743;

    public static final int level_previous_desc = 2131951744;

    public static final int mar = 2131951761;

    public static final int may = 2131951784;

    public static final int menu_about = 2131951785;

    public static final int menu_beverages = 2131951786;

    public static final int menu_custom_beverages = 2131951787;

    public static final int menu_level = 2131951788;

    public static final int menu_settings = 2131951789;

    public static final int menu_usage = 2131951790;

    public static final int minimum_amount = 2131951791;

    public static final int name = 2131951854;

    public static final int new_beverage = 2131951860;

    public static final int next = 2131951861;

    public static final int no_beverages = 2131951862;

    public static final int nov = 2131951867;

    public static final int oct = 2131951868;

    public static final int on_boarding_icon_desc = 2131951877;

    public static final int on_boarding_level_text = 2131951878;

    public static final int on_boarding_level_title = 2131951879;

    public static final int on_boarding_prepare_text = 2131951880;

    public static final int on_boarding_prepare_title = 2131951881;

    public static final int on_boarding_stock_text = 2131951882;

    public static final int on_boarding_stock_title = 2131951883;

    public static final int on_boarding_usage_text = 2131951884;

    public static final int on_boarding_usage_title = 2131951885;

    public static final int play_bip = 2131951891;

    public static final int play_bip_info = 2131951892;

    public static final int privacy_policy = 2131951894;

    public static final int read_permission_info = 2131951895;

    public static final int remove_beverages_automatically = 2131951896;

    public static final int remove_beverages_automatically_info = 2131951897;

    public static final int restore_default_size = 2131951898;

    public static final int save = 2131951906;

    public static final int search = 2131951907;

    public static final int sep = 2131951912;

    public static final int start = 2131951915;

    public static final int stock = 2131951917;

    public static final int stock_notification = 2131951918;

    public static final int stock_notification_info = 2131951919;

    public static final int suggestions_review = 2131951920;

    public static final int this_month = 2131951922;

    public static final int timer_capsule_desc = 2131951923;

    public static final int usage_next_desc = 2131951924;

    public static final int usage_previous_desc = 2131951925;

    public static final int verify_volume = 2131951928;

    public static final int verify_volume_info = 2131951929;

    public static final int vibrate_phone = 2131951930;

    public static final int vibrate_phone_info = 2131951931;

    public static final int volume = 2131951932;

    public static final int volume_warn = 2131951933;

    private string() {}
  }
}
