package com.elvatra.studio;

public final class R {

    public static final class anim {
        public static final int list_load_anim = 2130772001;

        private anim() {
        }
    }

    public static final class array {
        public static final int color_list = 2130903040;
        public static final int colors = 2130903041;
        public static final int fonts = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int nsfl_max_percent = 2130969429;
        public static final int nsfl_max_y_percent = 2130969430;
        public static final int nsfl_orientation = 2130969431;
        public static final int stickyLayout_auto_fit_scroll = 2130969593;
        public static final int stickyLayout_content_id = 2130969594;
        public static final int stickyLayout_indicator_id = 2130969595;
        public static final int stickyLayout_threshold_percent = 2130969596;
        public static final int stickyLayout_top_id = 2130969597;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_black = 2131099677;
        public static final int black = 2131099682;
        public static final int blue = 2131099683;
        public static final int blue_2 = 2131099684;
        public static final int color_1 = 2131099701;
        public static final int color_10 = 2131099702;
        public static final int color_11 = 2131099703;
        public static final int color_12 = 2131099704;
        public static final int color_13 = 2131099705;
        public static final int color_14 = 2131099706;
        public static final int color_15 = 2131099707;
        public static final int color_16 = 2131099708;
        public static final int color_17 = 2131099709;
        public static final int color_18 = 2131099710;
        public static final int color_19 = 2131099711;
        public static final int color_2 = 2131099712;
        public static final int color_20 = 2131099713;
        public static final int color_3 = 2131099714;
        public static final int color_4 = 2131099715;
        public static final int color_5 = 2131099716;
        public static final int color_6 = 2131099717;
        public static final int color_7 = 2131099718;
        public static final int color_8 = 2131099719;
        public static final int color_9 = 2131099720;
        public static final int gray = 2131099807;
        public static final int grey = 2131099808;
        public static final int grey_light = 2131099809;
        public static final int ic_launcher_background = 2131099812;
        public static final int off_white = 2131100304;
        public static final int orange = 2131100305;
        public static final int purple_200 = 2131100314;
        public static final int purple_500 = 2131100315;
        public static final int purple_700 = 2131100316;
        public static final int red = 2131100317;
        public static final int teal_200 = 2131100331;
        public static final int teal_700 = 2131100332;
        public static final int trans_black = 2131100335;
        public static final int trans_black_1 = 2131100336;
        public static final int trans_white = 2131100337;
        public static final int transparent_black = 2131100338;
        public static final int transparent_yellow = 2131100339;
        public static final int white = 2131100354;
        public static final int yellow = 2131100355;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_icon = 2131230834;
        public static final int categorylist_round_corner = 2131230850;
        public static final int custom_radio = 2131230896;
        public static final int dotted_border_round_corner = 2131230902;
        public static final int ic_add = 2131230915;
        public static final int ic_add_frame = 2131230916;
        public static final int ic_add_logo = 2131230917;
        public static final int ic_add_product = 2131230918;
        public static final int ic_add_text = 2131230919;
        public static final int ic_app_icon = 2131230921;
        public static final int ic_back = 2131230922;
        public static final int ic_back_icon = 2131230923;
        public static final int ic_baseline_abc_24 = 2131230924;
        public static final int ic_baseline_accessible_forward_24 = 2131230925;
        public static final int ic_baseline_arrow_back_ios_24 = 2131230926;
        public static final int ic_baseline_close_24 = 2131230927;
        public static final int ic_baseline_contrast_24 = 2131230928;
        public static final int ic_baseline_delete_24 = 2131230929;
        public static final int ic_baseline_edit_24 = 2131230930;
        public static final int ic_baseline_folder_open_24 = 2131230931;
        public static final int ic_baseline_format_align_center_24 = 2131230932;
        public static final int ic_baseline_format_align_left_24 = 2131230933;
        public static final int ic_baseline_format_align_right_24 = 2131230934;
        public static final int ic_baseline_photo_24 = 2131230935;
        public static final int ic_baseline_photo_camera_24 = 2131230936;
        public static final int ic_baseline_text_fields_24 = 2131230937;
        public static final int ic_blur_bg = 2131230938;
        public static final int ic_call = 2131230939;
        public static final int ic_caps = 2131230940;
        public static final int ic_caps_small = 2131230941;
        public static final int ic_color_picker = 2131230943;
        public static final int ic_crown = 2131230944;
        public static final int ic_delete_sticker = 2131230945;
        public static final int ic_detail = 2131230946;
        public static final int ic_detail_fav = 2131230947;
        public static final int ic_detail_unfav = 2131230948;
        public static final int ic_download = 2131230949;
        public static final int ic_edit_sticker = 2131230950;
        public static final int ic_f = 2131230951;
        public static final int ic_first_caps = 2131230952;
        public static final int ic_frame = 2131230954;
        public static final int ic_gradient_bg = 2131230955;
        public static final int ic_help = 2131230956;
        public static final int ic_home_ecommerce = 2131230957;
        public static final int ic_home_favourite = 2131230958;
        public static final int ic_home_logo = 2131230959;
        public static final int ic_home_search = 2131230960;
        public static final int ic_hue_scale = 2131230961;
        public static final int ic_image = 2131230962;
        public static final int ic_image_format = 2131230963;
        public static final int ic_language = 2131230965;
        public static final int ic_launcher_background = 2131230966;
        public static final int ic_launcher_foreground = 2131230967;
        public static final int ic_loader = 2131230968;
        public static final int ic_login_bottom_bg = 2131230969;
        public static final int ic_logout = 2131230970;
        public static final int ic_mail = 2131230974;
        public static final int ic_menu = 2131230975;
        public static final int ic_menu_image = 2131230976;
        public static final int ic_no_credit = 2131230981;
        public static final int ic_no_internet = 2131230982;
        public static final int ic_no_pro_plan = 2131230983;
        public static final int ic_no_pro_plus_plan = 2131230984;
        public static final int ic_open_gallery = 2131230985;
        public static final int ic_person = 2131230986;
        public static final int ic_picker = 2131230987;
        public static final int ic_place_holder = 2131230988;
        public static final int ic_privacy = 2131230989;
        public static final int ic_q = 2131230990;
        public static final int ic_radio_selected = 2131230991;
        public static final int ic_radio_un_selected = 2131230992;
        public static final int ic_rate = 2131230993;
        public static final int ic_resize = 2131230994;
        public static final int ic_resize_sticker = 2131230995;
        public static final int ic_rotate_sticker = 2131230998;
        public static final int ic_seekbar_icon = 2131230999;
        public static final int ic_share = 2131231000;
        public static final int ic_sound = 2131231001;
        public static final int ic_splash_bg = 2131231002;
        public static final int ic_square_size = 2131231003;
        public static final int ic_square_watermark = 2131231004;
        public static final int ic_sticker = 2131231005;
        public static final int ic_story_size = 2131231006;
        public static final int ic_support = 2131231007;
        public static final int ic_t = 2131231008;
        public static final int ic_test = 2131231009;
        public static final int ic_text_sticker_move = 2131231010;
        public static final int ic_transparent_bg = 2131231012;
        public static final int ic_vertical_size = 2131231013;
        public static final int ic_vertical_watermark = 2131231014;
        public static final int ic_video = 2131231015;
        public static final int ic_video_format = 2131231016;
        public static final int ic_website = 2131231017;
        public static final int loading = 2131231018;
        public static final int orange_bg = 2131231096;
        public static final int progress = 2131231097;
        public static final int rounded_blue = 2131231098;
        public static final int rounded_corner_app_black = 2131231099;
        public static final int rounded_corner_black = 2131231100;
        public static final int rounded_corner_black_7 = 2131231101;
        public static final int rounded_corner_blue = 2131231102;
        public static final int rounded_corner_blue_2 = 2131231103;
        public static final int rounded_corner_etsearch = 2131231104;
        public static final int rounded_corner_grey = 2131231105;
        public static final int rounded_corner_off_white = 2131231106;
        public static final int rounded_corner_off_white_with_border = 2131231107;
        public static final int rounded_corner_off_white_with_border_7 = 2131231108;
        public static final int rounded_corner_transparent_black_border = 2131231109;
        public static final int rounded_corner_white = 2131231110;
        public static final int rounded_corner_white_22 = 2131231111;
        public static final int rounded_yellow = 2131231112;

        private drawable() {
        }
    }

    public static final class font {
        public static final int montserrat_bold = 2131296256;
        public static final int montserrat_book = 2131296257;
        public static final int montserrat_regular = 2131296258;
        public static final int sortsmillgoudy_regular = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static final int businessFrame = 2131361898;
        public static final int card = 2131361907;
        public static final int card1 = 2131361908;
        public static final int card2 = 2131361909;
        public static final int card3 = 2131361910;
        public static final int cardAddProduct = 2131361911;
        public static final int cardDownload = 2131361912;
        public static final int cardHelp = 2131361913;
        public static final int cardMain = 2131361914;
        public static final int cardMain2 = 2131361915;
        public static final int cardRefresh = 2131361916;
        public static final int cardRemoveWaterMark = 2131361917;
        public static final int cardSeeAll = 2131361918;
        public static final int cardSubmit = 2131361919;
        public static final int cardfram = 2131361920;
        public static final int center = 2131361921;
        public static final int container = 2131361952;
        public static final int deepLinkList = 2131361975;
        public static final int deepWebp = 2131361976;
        public static final int deepimg = 2131361977;
        public static final int edt = 2131362006;
        public static final int edt1 = 2131362007;
        public static final int edt2 = 2131362008;
        public static final int edt3 = 2131362009;
        public static final int edt4 = 2131362010;
        public static final int edt5 = 2131362011;
        public static final int edt6 = 2131362012;
        public static final int edtAddress = 2131362013;
        public static final int edtAddress1 = 2131362014;
        public static final int edtAddress2 = 2131362015;
        public static final int edtCc = 2131362016;
        public static final int edtCompanyName = 2131362017;
        public static final int edtEmail = 2131362018;
        public static final int edtName = 2131362019;
        public static final int edtNumber = 2131362020;
        public static final int edtPhoneNumber = 2131362021;
        public static final int edtWebsite = 2131362022;
        public static final int etSearch = 2131362035;
        public static final int favlist = 2131362040;
        public static final int frame = 2131362057;
        public static final int frameList = 2131362058;
        public static final int frameLogo = 2131362059;
        public static final int frameMain = 2131362060;
        public static final int horizontal = 2131362084;
        public static final int icImg = 2131362086;
        public static final int icVideo = 2131362087;
        public static final int imageList = 2131362100;
        public static final int image_pending_animation = 2131362101;
        public static final int img = 2131362103;
        public static final int img1 = 2131362104;
        public static final int img2 = 2131362105;
        public static final int img3 = 2131362106;
        public static final int imgAllCaps = 2131362107;
        public static final int imgArrowLogo = 2131362108;
        public static final int imgBanner = 2131362109;
        public static final int imgBasic = 2131362110;
        public static final int imgBg = 2131362111;
        public static final int imgBlur = 2131362112;
        public static final int imgBottom = 2131362113;
        public static final int imgCenter = 2131362114;
        public static final int imgClose = 2131362115;
        public static final int imgFevorite = 2131362116;
        public static final int imgFirstCap = 2131362117;
        public static final int imgFrame = 2131362118;
        public static final int imgGif = 2131362119;
        public static final int imgLeft = 2131362120;
        public static final int imgList = 2131362121;
        public static final int imgLogo = 2131362122;
        public static final int imgMessage = 2131362123;
        public static final int imgOffer = 2131362124;
        public static final int imgPhoto = 2131362125;
        public static final int imgPhotoSquare = 2131362126;
        public static final int imgPhotovertical = 2131362127;
        public static final int imgPicker = 2131362128;
        public static final int imgPlus = 2131362129;
        public static final int imgPro = 2131362130;
        public static final int imgRemoveBg = 2131362131;
        public static final int imgRight = 2131362132;
        public static final int imgSmall = 2131362133;
        public static final int imgSquare = 2131362134;
        public static final int imgStory = 2131362135;
        public static final int imgTop = 2131362136;
        public static final int imgTopIcon = 2131362137;
        public static final int imgVertical = 2131362138;
        public static final int imgWebp = 2131362139;
        public static final int imgfav = 2131362140;
        public static final int imgserch = 2131362141;
        public static final int list = 2131362161;
        public static final int listCat = 2131362162;
        public static final int listMotion = 2131362164;
        public static final int listTheme = 2131362165;
        public static final int liveFeed = 2131362167;
        public static final int livefeed = 2131362168;
        public static final int ll = 2131362169;
        public static final int llAdd = 2131362170;
        public static final int llAddBusinessDetail = 2131362171;
        public static final int llAddFrame = 2131362172;
        public static final int llAddLogo = 2131362173;
        public static final int llAddPhoto = 2131362174;
        public static final int llAddText = 2131362175;
        public static final int llAlign = 2131362176;
        public static final int llAllCaps = 2131362177;
        public static final int llBack = 2131362178;
        public static final int llBasic = 2131362179;
        public static final int llBottom = 2131362180;
        public static final int llBottomMenu = 2131362181;
        public static final int llCaps = 2131362182;
        public static final int llChangeColor = 2131362183;
        public static final int llColor = 2131362184;
        public static final int llColorList = 2131362185;
        public static final int llCrop = 2131362186;
        public static final int llDeeplink = 2131362187;
        public static final int llDialog = 2131362188;
        public static final int llDownload = 2131362189;
        public static final int llFirstCap = 2131362190;
        public static final int llFont = 2131362191;
        public static final int llFromPrevious = 2131362192;
        public static final int llHue = 2131362193;
        public static final int llImage = 2131362194;
        public static final int llImages = 2131362195;
        public static final int llLanguage = 2131362196;
        public static final int llList = 2131362197;
        public static final int llMain = 2131362198;
        public static final int llMenu = 2131362199;
        public static final int llMenuColor = 2131362200;
        public static final int llMyFrame = 2131362201;
        public static final int llPhotoGraphy = 2131362202;
        public static final int llPlus = 2131362203;
        public static final int llPro = 2131362204;
        public static final int llResize = 2131362205;
        public static final int llSetAlign = 2131362206;
        public static final int llSetCaps = 2131362207;
        public static final int llShare = 2131362208;
        public static final int llSmall = 2131362209;
        public static final int llSticker = 2131362210;
        public static final int llText = 2131362211;
        public static final int llTop = 2131362212;
        public static final int llTopBar = 2131362213;
        public static final int llTrending = 2131362214;
        public static final int llVideo = 2131362215;
        public static final int llYourPhoto = 2131362216;
        public static final int lladdmusic = 2131362218;
        public static final int llbg = 2131362219;
        public static final int lottieAnimation = 2131362221;
        public static final int my_image_view = 2131362286;
        public static final int photoGraphySetSeeAll = 2131362321;
        public static final int progress_bar = 2131362328;
        public static final int progress_circular = 2131362329;
        public static final int rd1 = 2131362333;
        public static final int rd2 = 2131362334;
        public static final int rd3 = 2131362335;
        public static final int rdBlack = 2131362336;
        public static final int rdWhite = 2131362337;
        public static final int rlBanner = 2131362351;
        public static final int rlCategoryList = 2131362352;
        public static final int rlChat = 2131362353;
        public static final int rlContainer = 2131362354;
        public static final int rlFull = 2131362355;
        public static final int rlLifeTime = 2131362356;
        public static final int rlList = 2131362357;
        public static final int rlLogo = 2131362358;
        public static final int rlLogout = 2131362359;
        public static final int rlMain = 2131362360;
        public static final int rlNoInternet = 2131362361;
        public static final int rlPrivacy = 2131362362;
        public static final int rlRateApp = 2131362363;
        public static final int rlRemoveBg = 2131362364;
        public static final int rlRestore = 2131362365;
        public static final int rlSearch = 2131362366;
        public static final int rlSeekBar = 2131362367;
        public static final int rlSupport = 2131362368;
        public static final int rlTerms = 2131362369;
        public static final int rlTop = 2131362370;
        public static final int rlTop1 = 2131362371;
        public static final int rlTrending = 2131362372;
        public static final int rlWhiteBg = 2131362373;
        public static final int scroll = 2131362387;
        public static final int scrollView = 2131362390;
        public static final int seekBar = 2131362402;
        public static final int square = 2131362426;
        public static final int story = 2131362439;
        public static final int textList = 2131362463;
        public static final int trendingImg1 = 2131362495;
        public static final int trendingImg2 = 2131362496;
        public static final int trendingImg3 = 2131362497;
        public static final int trendingList = 2131362498;
        public static final int txt = 2131362505;
        public static final int txt1 = 2131362506;
        public static final int txt2 = 2131362507;
        public static final int txtAdd = 2131362508;
        public static final int txtAddText = 2131362509;
        public static final int txtAdjust = 2131362510;
        public static final int txtBasic = 2131362511;
        public static final int txtBasicPrice = 2131362512;
        public static final int txtC = 2131362513;
        public static final int txtCancel = 2131362514;
        public static final int txtChangeImage = 2131362515;
        public static final int txtDate = 2131362516;
        public static final int txtDownload = 2131362517;
        public static final int txtEdit = 2131362518;
        public static final int txtFc = 2131362519;
        public static final int txtFrame = 2131362520;
        public static final int txtGoPro = 2131362521;
        public static final int txtImage = 2131362522;
        public static final int txtMonth = 2131362523;
        public static final int txtName = 2131362524;
        public static final int txtNoDataFound = 2131362525;
        public static final int txtNotInterested = 2131362526;
        public static final int txtNumber = 2131362527;
        public static final int txtPlus = 2131362528;
        public static final int txtPlusPrice = 2131362529;
        public static final int txtPrice = 2131362530;
        public static final int txtPrivacyPolicy = 2131362531;
        public static final int txtPro = 2131362532;
        public static final int txtProPrice = 2131362533;
        public static final int txtProgress = 2131362534;
        public static final int txtPurchase = 2131362535;
        public static final int txtRedeemNow = 2131362536;
        public static final int txtRemoveWatermark = 2131362537;
        public static final int txtResendOtp = 2131362538;
        public static final int txtRestore = 2131362539;
        public static final int txtS = 2131362540;
        public static final int txtSeeAll = 2131362541;
        public static final int txtSeeAllTrending = 2131362542;
        public static final int txtSelectImage = 2131362543;
        public static final int txtSkip = 2131362544;
        public static final int txtSquare = 2131362545;
        public static final int txtStory = 2131362546;
        public static final int txtSubmit = 2131362547;
        public static final int txtSupport = 2131362548;
        public static final int txtTermsofService = 2131362549;
        public static final int txtTheme = 2131362550;
        public static final int txtTimer = 2131362551;
        public static final int txtTitle = 2131362552;
        public static final int txtTrendingNow = 2131362553;
        public static final int txtVersion = 2131362554;
        public static final int txtVertical = 2131362555;
        public static final int txtVideo = 2131362556;
        public static final int typeList = 2131362557;
        public static final int vertical = 2131362564;
        public static final int video = 2131362565;
        public static final int view = 2131362566;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_animated_detail = 2131558428;
        public static final int activity_dashboard = 2131558429;
        public static final int activity_favourite = 2131558430;
        public static final int activity_live_feed = 2131558431;
        public static final int activity_motion_detail = 2131558432;
        public static final int activity_pick_image = 2131558433;
        public static final int activity_png_maker = 2131558434;
        public static final int activity_reels = 2131558435;
        public static final int activity_remove_bg = 2131558436;
        public static final int activity_remove_bg_editor = 2131558437;
        public static final int activity_select_ecommerce = 2131558438;
        public static final int activity_theme_editor = 2131558439;
        public static final int actviity_see_all = 2131558440;
        public static final int actviity_see_all_trending = 2131558441;
        public static final int adapter_added_image_list_item = 2131558442;
        public static final int adapter_busi_frame_list_item = 2131558443;
        public static final int adapter_business_category_list_item = 2131558444;
        public static final int adapter_cat_list_item = 2131558445;
        public static final int adapter_category_list_item = 2131558446;
        public static final int adapter_date_list_item = 2131558447;
        public static final int adapter_deeplink_list_item = 2131558448;
        public static final int adapter_detail_frame_list_item = 2131558449;
        public static final int adapter_detail_list_item = 2131558450;
        public static final int adapter_ecommerce_list_item = 2131558451;
        public static final int adapter_favourite_list_item = 2131558452;
        public static final int adapter_font_list_item = 2131558453;
        public static final int adapter_home_list_item = 2131558454;
        public static final int adapter_language_list_item = 2131558455;
        public static final int adapter_live_feed_list_item = 2131558456;
        public static final int adapter_motion_list_item = 2131558457;
        public static final int adapter_motion_sub_list_item = 2131558458;
        public static final int adapter_package_list_item = 2131558459;
        public static final int adapter_pick_image_list_item = 2131558460;
        public static final int adapter_reel_list_item = 2131558461;
        public static final int adapter_reel_sub_list_item = 2131558462;
        public static final int adapter_see_all_deeplink_list_item = 2131558463;
        public static final int adapter_see_all_list_item = 2131558464;
        public static final int adapter_see_all_motion_list_item = 2131558465;
        public static final int adapter_sticker_list_item = 2131558466;
        public static final int adapter_sub_list_item = 2131558467;
        public static final int adapter_text_list_item = 2131558468;
        public static final int adapter_trending_list_item = 2131558469;
        public static final int add_business_detail_dialog = 2131558470;
        public static final int add_logo_dialog = 2131558471;
        public static final int add_logo_frame_dialog = 2131558472;
        public static final int adjust_change_image_dialog = 2131558473;
        public static final int color_list_item = 2131558476;
        public static final int color_list_item_white = 2131558477;
        public static final int credit_message_dialog = 2131558483;
        public static final int crop_logo_dialog = 2131558486;
        public static final int dialog_edit_text = 2131558503;
        public static final int dialog_hue = 2131558504;
        public static final int dialog_image_selection = 2131558505;
        public static final int dialog_make_purchase = 2131558506;
        public static final int dialog_progress = 2131558507;
        public static final int dialog_remove_watermark = 2131558508;
        public static final int download_progress = 2131558509;
        public static final int edit_text_dialog = 2131558510;
        public static final int fragment_detail = 2131558517;
        public static final int fragment_home = 2131558518;
        public static final int fragment_login = 2131558519;
        public static final int fragment_purchase = 2131558520;
        public static final int fragment_splash = 2131558521;
        public static final int fragment_start = 2131558522;
        public static final int fragment_verify_otp = 2131558523;
        public static final int image_list_dialog = 2131558524;
        public static final int layout_menu = 2131558525;
        public static final int ll_border_text = 2131558528;
        public static final int ll_resize_frame = 2131558529;
        public static final int ll_text = 2131558530;
        public static final int offer_dialog = 2131558600;
        public static final int select_langugae_dialog = 2131558607;
        public static final int sticker_dialog = 2131558609;
        public static final int text_list_dialog = 2131558611;
        public static final int theme_sub_list_adapter = 2131558612;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int animation = 2131886080;
        public static final int download_animation = 2131886081;
        public static final int magic_splash = 2131886083;
        public static final int remove_bg = 2131886084;
        public static final int video1 = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static final int add_address = 2131951643;
        public static final int add_brand_logo = 2131951644;
        public static final int add_brand_photo = 2131951645;
        public static final int add_custom_frame = 2131951646;
        public static final int add_email = 2131951647;
        public static final int add_frame = 2131951648;
        public static final int add_logo = 2131951649;
        public static final int add_mobile_no = 2131951650;
        public static final int add_website = 2131951651;
        public static final int add_your_product = 2131951652;
        public static final int adjust_image = 2131951653;
        public static final int app_name = 2131951655;
        public static final int back = 2131951657;
        public static final int brand_logo = 2131951664;
        public static final int business_detail = 2131951665;
        public static final int buy_now = 2131951666;
        public static final int camera = 2131951667;
        public static final int cancel = 2131951668;
        public static final int change_image = 2131951669;
        public static final int chat_with_us = 2131951673;
        public static final int check_network = 2131951674;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951676;
        public static final int company_name = 2131951718;
        public static final int custom_frame = 2131951727;
        public static final int default_web_client_id = 2131951728;
        public static final int download = 2131951729;
        public static final int download_sucess = 2131951730;
        public static final int download_with_voice = 2131951731;
        public static final int downloading = 2131951732;
        public static final int email = 2131951752;
        public static final int enter_text = 2131951753;
        public static final int enter_your_address = 2131951754;
        public static final int facebook_app_id = 2131951760;
        public static final int facebook_client_token = 2131951761;
        public static final int fb_login_protocol_scheme = 2131951762;
        public static final int festival = 2131951764;
        public static final int gallery = 2131951765;
        public static final int gcm_defaultSenderId = 2131951766;
        public static final int go_pro = 2131951767;
        public static final int google_api_key = 2131951768;
        public static final int google_app_id = 2131951769;
        public static final int google_crash_reporting_api_key = 2131951770;
        public static final int google_storage_bucket = 2131951771;
        public static final int hello_blank_fragment = 2131951772;
        public static final int image_format = 2131951780;
        public static final int import_image = 2131951781;
        public static final int loading = 2131951783;
        public static final int logout = 2131951784;
        public static final int mobile_no = 2131951817;
        public static final int name = 2131951874;
        public static final int no_data_found = 2131951875;
        public static final int not_interested = 2131951876;
        public static final int notification_channel_id = 2131951877;
        public static final int privacy_policy = 2131951887;
        public static final int pro = 2131951888;
        public static final int project_id = 2131951889;
        public static final int quote = 2131951890;
        public static final int rate_app = 2131951891;
        public static final int razor_pay_key = 2131951892;
        public static final int redeem_now = 2131951893;
        public static final int restore_purchase = 2131951894;
        public static final int see_all = 2131951896;
        public static final int select_language = 2131951897;
        public static final int send_otp = 2131951898;
        public static final int share = 2131951899;
        public static final int submit = 2131951901;
        public static final int support = 2131951902;
        public static final int terms_of_use = 2131951903;
        public static final int today = 2131951904;
        public static final int try_again = 2131951905;
        public static final int tutorial = 2131951906;
        public static final int video_format = 2131951907;
        public static final int website = 2131951909;

        private string() {
        }
    }

    public static final class style {
        public static final int EditTextThemeOverlay = 2132017426;
        public static final int app_theme = 2132018227;
        public static final int full_screen_dialog = 2132018239;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NestedScrollFrameLayout_nsfl_max_percent = 0;
        public static final int NestedScrollFrameLayout_nsfl_max_y_percent = 1;
        public static final int NestedScrollFrameLayout_nsfl_orientation = 2;
        public static final int StickyNavigationLayout_stickyLayout_auto_fit_scroll = 0;
        public static final int StickyNavigationLayout_stickyLayout_content_id = 1;
        public static final int StickyNavigationLayout_stickyLayout_indicator_id = 2;
        public static final int StickyNavigationLayout_stickyLayout_threshold_percent = 3;
        public static final int StickyNavigationLayout_stickyLayout_top_id = 4;
        public static final int[] NestedScrollFrameLayout = {R.attr.nsfl_max_percent, R.attr.nsfl_max_y_percent, R.attr.nsfl_orientation};
        public static final int[] StickyNavigationLayout = {R.attr.stickyLayout_auto_fit_scroll, R.attr.stickyLayout_content_id, R.attr.stickyLayout_indicator_id, R.attr.stickyLayout_threshold_percent, R.attr.stickyLayout_top_id};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int provider_paths = 2132148229;

        private xml() {
        }
    }

    private R() {
    }
}
