package com.zenrira.com.campingireland;

/**
 * Resource identifiers of the application.
 */
public final class R {
    public static final class array {
        public static final int layers_array=0x7f0a0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int actionbar_text = 0x7f05000c;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000d;
        public static final int common_signin_btn_text_light=0x7f05000e;
        public static final int custom_actionbar_color = 0x7f05000b;
        public static final int custom_theme_color = 0x7f05000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_action_attach=0x7f020018;
        public static final int ic_action_call=0x7f020019;
        public static final int ic_action_copy=0x7f02001a;
        public static final int ic_action_cut=0x7f02001b;
        public static final int ic_action_delete=0x7f02001c;
        public static final int ic_action_done=0x7f02001d;
        public static final int ic_action_edit=0x7f02001e;
        public static final int ic_action_locate=0x7f02001f;
        public static final int ic_action_mail=0x7f020020;
        public static final int ic_action_mail_add=0x7f020021;
        public static final int ic_action_microphone=0x7f020022;
        public static final int ic_action_overflow=0x7f020023;
        public static final int ic_action_paste=0x7f020024;
        public static final int ic_action_photo=0x7f020025;
        public static final int ic_action_refresh=0x7f020026;
        public static final int ic_action_search=0x7f020027;
        public static final int ic_action_select_all=0x7f020028;
        public static final int ic_action_send=0x7f020029;
        public static final int ic_action_share=0x7f02002a;
        public static final int ic_action_star=0x7f02002b;
        public static final int ic_action_user=0x7f02002c;
        public static final int ic_action_user_add=0x7f02002d;
        public static final int ic_action_video=0x7f02002e;
        public static final int ic_info=0x7f02002f;
        public static final int ic_launcher=0x7f020030;
        public static final int ic_maps_indicator_current_position=0x7f020031;
        public static final int ic_plusone_medium_off_client=0x7f020032;
        public static final int ic_plusone_small_off_client=0x7f020033;
        public static final int ic_plusone_standard_off_client=0x7f020034;
        public static final int ic_plusone_tall_off_client=0x7f020035;
        public static final int map_flag=0x7f020036;
        public static final int map_green_pin=0x7f020037;
        public static final int map_red_pin=0x7f020038;
        public static final int map_red_star=0x7f020039;
        public static final int map_yellow_pin=0x7f02003a;
        public static final int offline=0x7f02003b;
        public static final int refresh=0x7f02003c;
        public static final int rssicon=0x7f02003d;
        public static final int starred=0x7f02003e;
        public static final int stub=0x7f02003f;
        public static final int unread=0x7f020040;
        public static final int unstarred=0x7f020041;
    }
    public static final class id {
        public static final int ScrollView=0x7f06003f;
        public static final int action_calendar_date_add_to_calendar =0x7f060050;
        public static final int action_refresh_app_data=0x7f060057;
        public static final int action_settings=0x7f060052;
        public static final int action_update_app_testing_key=0x7f060058;
        public static final int actionbar_info = 0x7f060061;
        public static final int actionbar_markunread = 0x7f06005e;
        public static final int actionbar_open_webbrowser = 0x7f06005d;
        public static final int actionbar_refresh = 0x7f060060;
        public static final int actionbar_saveoffline = 0x7f06005f;
        public static final int address=0x7f060025;
        public static final int article_author = 0x7f060042;
        public static final int article_detail=0x7f060043;
        public static final int article_detail_container=0x7f06003d;
        public static final int article_detail_layout=0x7f060040;
        public static final int article_list=0x7f06003e;
        public static final int article_listing_smallprint = 0x7f060046;
        public static final int article_row_layout=0x7f060044;
        public static final int article_title = 0x7f060041;
        public static final int article_title_text = 0x7f060045;
        public static final int avatar = 0x7f060049;
        public static final int back=0x7f060055;
        public static final int basecategory_detail=0x7f060031;
        public static final int basecategory_detail_container=0x7f060005;
        public static final int basecategory_list=0x7f060006;
        public static final int buildings=0x7f06001f;
        public static final int buttonDirections=0x7f06002b;
        public static final int camera_frag = 0x7f060024;
        public static final int contact_name = 0x7f060018;
        public static final int contactlist=0x7f06002c;
        public static final int content=0x7f060047;
        public static final int createdate = 0x7f06004c;
        public static final int customfieldname1 = 0x7f060012;
        public static final int customfieldname2 = 0x7f060014;
        public static final int customfieldname3 = 0x7f060016;
        public static final int customfieldname4 = 0x7f060021;
        public static final int customfieldvalue1 = 0x7f060013;
        public static final int customfieldvalue2 = 0x7f060015;
        public static final int customfieldvalue3 = 0x7f060017;
        public static final int customfieldvalue4 = 0x7f060022;
        public static final int description=0x7f06000e;
        public static final int email = 0x7f060028;
        public static final int enddate = 0x7f06000d;
        public static final int enddateTableRow = 0x7f06000c;
        public static final int facebook = 0x7f06002a;
        public static final int fax = 0x7f060027;
        public static final int forward=0x7f060056;
        public static final int fullname=0x7f06004b;
        public static final int hybrid=0x7f060004;
        public static final int image = 0x7f060008;
        public static final int imageTableRow = 0x7f060007;
        public static final int imageViewRowItem = 0x7f06003a;
        public static final int imagingButton1=0x7f060033;
        public static final int imagingListView1=0x7f060032;
        public static final int indoor = 0x7f060020;
        public static final int label_address = 0x7f060039;
        public static final int label_latlng = 0x7f060037;
        public static final int latlng = 0x7f060038;
        public static final int layers_spinner = 0x7f06001c;
        public static final int map_display_satellite =0x7f060059;
        public static final int map_display_traffic = 0x7f06005b;
        public static final int map_display_zoom_controls =0x7f06005a;
        public static final int map_zoom_to_my_location = 0x7f06005c;
        public static final int mapv2 = 0x7f06001b;
        public static final int mapview = 0x7f06001a;
        public static final int menu_item_get_directions = 0x7f060051;
        public static final int menu_item_share_action_provider_action_bar =0x7f06004e;
        public static final int menu_item_share_action_provider_overflow = 0x7f06004f;
        public static final int menu_switch_cam = 0x7f060053;
        public static final int message=0x7f06004d;
        public static final int my_location=0x7f06001e;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int provider_both = 0x7f060036;
        public static final int provider_fine =0x7f060035;
        public static final int ratingText = 0x7f06000f;
        public static final int ratingbar1 = 0x7f060010;
        public static final int reload = 0x7f060054;
        public static final int satellite = 0x7f060002;
        public static final int seekbar = 0x7f060048;
        public static final int startdate = 0x7f06000b;
        public static final int startdateTableRow = 0x7f06000a;
        public static final int tabhost = 0x7f060019;
        public static final int telephone = 0x7f060026;
        public static final int terrain = 0x7f060003;
        public static final int text = 0x7f060034;
        public static final int textView1 = 0x7f06002d;
        public static final int textViewAboutUsDecription = 0x7f060030;
        public static final int textViewEmail = 0x7f06002e;
        public static final int textViewRowItem = 0x7f06003b;
        public static final int textViewRowItemDetails = 0x7f06003c;
        public static final int textViewWebsite = 0x7f06002f;
        public static final int title=0x7f060009;
        public static final int traffic = 0x7f06001d;
        public static final int twitter = 0x7f060029;
        public static final int username = 0x7f06004a;
        public static final int webkit = 0x7f060023;
        public static final int website = 0x7f060011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int activity_base_section_list=0x7f030000;
        public static final int activity_basecategory_detail=0x7f030001;
        public static final int activity_basecategory_list=0x7f030002;
        public static final int activity_basecategory_twopane=0x7f030003;
        public static final int activity_basesection=0x7f030004;
        public static final int activity_calendar_date_item=0x7f030005;
        public static final int activity_contact=0x7f030006;
        public static final int activity_main=0x7f030007;
        public static final int activity_main_map=0x7f030008;
        public static final int activity_main_map_v2=0x7f030009;
        public static final int activity_record_item=0x7f03000a;
        public static final int activity_web_browser=0x7f03000b;
        public static final int camera_sample=0x7f03000c;
        public static final int contact_detail=0x7f03000d;
        public static final int contact_list_activity=0x7f03000e;
        public static final int detail_view=0x7f03000f;
        public static final int featrues_activity_about_us=0x7f030010;
        public static final int fragment_basecategory_detail=0x7f030011;
        public static final int imaging_main=0x7f030012;
        public static final int item_image_and_text=0x7f030013;
        public static final int location_activity=0x7f030014;
        public static final int row_item_image_text=0x7f030015;
        public static final int rss_activity_article_detail=0x7f030016;
        public static final int rss_activity_article_list=0x7f030017;
        public static final int rss_activity_article_twopane=0x7f030018;
        public static final int rss_fragment_article_detail=0x7f030019;
        public static final int rss_fragment_article_list=0x7f03001a;
        public static final int section_list_row=0x7f03001b;
        public static final int tabs_activity=0x7f03001c;
        public static final int textreader=0x7f03001d;
        public static final int twitter_list_item=0x7f03001e;
        public static final int twitter_main=0x7f03001f;
        public static final int twitter_timeline_list=0x7f030020;
    }
    public static final class menu {
        public static final int action_bar_share_action_provider=0x7f0c0000;
        public static final int calendar_date_item=0x7f0c0001;
        public static final int contact=0x7f0c0002;
        public static final int features_about_us=0x7f0c0003;
        public static final int features_camera_menu = 0x7f0c0004;
        public static final int features_web_browser=0x7f0c0005;
        public static final int main_menu=0x7f0c0006;
        public static final int maps_main_menu=0x7f0c0007;
        public static final int record_item=0x7f0c0008;
        public static final int rss_item_detail_menu=0x7f0c0009;
        public static final int rss_list_menu=0x7f0c000a;
        public static final int textreader_menu=0x7f0c000b;
        public static final int twitter_timeline_menu=0x7f0c000c;
    }
    public static final class string {
        public static final int aboutus_description = 0x7f07001c;
        public static final int aboutus_email = 0x7f07001e;
        public static final int aboutus_website = 0x7f07001d;
        public static final int action_bar_share_action_provider = 0x7f07006f;
        public static final int action_bar_share_with = 0x7f070070;
        public static final int action_settings=0x7f070039;
        public static final int add_to_calendar = 0x7f07002d;
        public static final int address = 0x7f070057;
        public static final int alert_dialog_cancel=0x7f070037;
        public static final int alert_dialog_no=0x7f070038;
        public static final int alert_dialog_ok=0x7f070036;
        public static final int alert_dialog_view_more_detail = 0x7f070035;
        public static final int app_api_web_server=0x7f07001b;
        public static final int app_name=0x7f07001a;
        public static final int app_setting_preferences=0x7f070043;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int back=0x7f070048;
        public static final int btn_info=0x7f07006a;
        public static final int btn_mark_unread=0x7f070068;
        public static final int btn_offline_reading=0x7f070067;
        public static final int btn_open_web_page=0x7f07006b;
        public static final int btn_refresh=0x7f070069;
        public static final int buildings=0x7f070026;
        public static final int camera_sample=0x7f070049;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int day_night=0x7f07003c;
        public static final int description = 0x7f070050;
        public static final int download_app_data=0x7f07003e;
        public static final int email = 0x7f070053;
        public static final int enable_gps=0x7f070058;
        public static final int enable_gps_dialog=0x7f070059;
        public static final int enddate = 0x7f07002c;
        public static final int exit_app=0x7f07003f;
        public static final int facebook = 0x7f070056;
        public static final int fax = 0x7f070052;
        public static final int finished_downloading_app_data=0x7f07003d;
        public static final int forward=0x7f070047;
        public static final int get_directions=0x7f07006d;
        public static final int hello_world=0x7f07003a;
        public static final int hide_tabs=0x7f070042;
        public static final int hybrid=0x7f070022;
        public static final int indoor=0x7f070023;
        public static final int latlng = 0x7f07005a;
        public static final int loading=0x7f070020;
        public static final int map_display_satellite=0x7f07004e;
        public static final int map_display_traffic=0x7f07004d;
        public static final int map_display_zoom_controls=0x7f07004c;
        public static final int map_not_ready=0x7f070021;
        public static final int map_zoom_to_my_location=0x7f07004b;
        public static final int my_location=0x7f070029;
        public static final int no_network_connection_available=0x7f070064;
        public static final int none_map=0x7f070024;
        public static final int normal=0x7f070025;
        public static final int not_support_gps=0x7f07005c;
        public static final int not_support_network=0x7f07005d;
        public static final int rating=0x7f070062;
        public static final int refresh_app_data=0x7f07001f;
        public static final int reload=0x7f070046;
        public static final int satellite=0x7f070027;
        public static final int show_tabs=0x7f070041;
        public static final int startdate = 0x7f07002b;
        public static final int summary_edittext_preference_app_testing_key=0x7f070045;
        public static final int switch_camera=0x7f07004a;
        public static final int telephone = 0x7f070051;
        public static final int terrain=0x7f07002a;
        public static final int title = 0x7f07004f;
        public static final int title_activity_about_us=0x7f07006c;
        public static final int title_activity_base_section=0x7f070033;
        public static final int title_activity_base_section_list=0x7f070034;
        public static final int title_activity_calendar_date_item = 0x7f070071;
        public static final int title_activity_contact=0x7f070030;
        public static final int title_activity_contact_list=0x7f07002e;
        public static final int title_activity_contact_points=0x7f070031;
        public static final int title_activity_main_map=0x7f07002f;
        public static final int title_activity_record_item = 0x7f07006e;
        public static final int title_activity_web_browser=0x7f070032;
        public static final int title_article_detail=0x7f070065;
        public static final int title_article_list=0x7f070066;
        public static final int title_basecategory_detail=0x7f070061;
        public static final int title_basecategory_list=0x7f070060;
        public static final int title_edittext_preference_app_testing_key=0x7f070044;
        public static final int toggle_titles=0x7f07003b;
        public static final int traffic=0x7f070028;
        public static final int twitter = 0x7f070055;
        public static final int twitter_timeline=0x7f070063;
        public static final int unknown=0x7f07005b;
        public static final int update_testing_key=0x7f070040;
        public static final int use_both_providers=0x7f07005f;
        public static final int use_fine_provider=0x7f07005e;
        public static final int website = 0x7f070054;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int CustomTheme=0x7f0b0002;
        public static final int MyActionBar = 0x7f0b0003;
        public static final int TabTextStyle = 0x7f0b0005;
        public static final int TitleTextStyle = 0x7f0b0004;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.zenrira.com.campingireland:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.zenrira.com.campingireland:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.zenrira.com.campingireland:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000,0x7f010001,0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.zenrira.com.campingireland:adSize
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.zenrira.com.campingireland:adSizes
        */
        public static final int AdsAttrs_adSizes=1;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.zenrira.com.campingireland:adUnitId
        */
        public static final int AdsAttrs_adUnitId=2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.zenrira.com.campingireland:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.zenrira.com.campingireland:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.zenrira.com.campingireland:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.zenrira.com.campingireland:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.zenrira.com.campingireland:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.zenrira.com.campingireland:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.zenrira.com.campingireland:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.zenrira.com.campingireland:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.zenrira.com.campingireland:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.zenrira.com.campingireland:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.zenrira.com.campingireland:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.zenrira.com.campingireland:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.zenrira.com.campingireland:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.zenrira.com.campingireland:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010003,0x7f010004,0x7f010005,0x7f010006,0x7f010007,0x7f010008,
            0x7f010009,0x7f01000a,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:cameraBearing
        */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:cameraTilt
        */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:cameraZoom
        */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:mapType
        */
        public static final int MapAttrs_mapType=0;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiCompass
        */
        public static final int MapAttrs_uiCompass=6;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=7;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=8;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=9;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=10;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=11;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=12;
        /**
          <p>This symbol is the offset where the {@link com.zenrira.com.campingireland.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.zenrira.com.campingireland:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=13;
    };
    public static final class xml {
        public static final int appxmldata=0x7f040000;
        public static final int appxmldata_appdesigner=0x7f040001;
        public static final int settings_preference_screen=0x7f040002;
    }
}
