package com.selmetec.youla.delivery.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int delivery_point_bottom_sheet_grabber_height = 2131165337;
        public static final int sub_text_size = 2131166203;
        public static final int text_container_min_height = 2131166224;
        public static final int text_container_text_bottom_margin = 2131166225;
        public static final int text_container_text_left_margin = 2131166226;
        public static final int text_container_text_top_margin = 2131166227;

        private dimen() {
        }

    }

    public static final class drawable {
        public static final int background_map_search = 2131231014;
        public static final int bubble_map_background = 2131231028;
        public static final int delivery_selected_false = 2131231058;
        public static final int delivery_selected_true = 2131231059;
        public static final int pin_delivery_point_boxberry = 2131231894;
        public static final int pin_delivery_point_boxberry_selected = 2131231895;
        public static final int pin_delivery_point_cdek = 2131231896;
        public static final int pin_delivery_point_cdek_selected = 2131231897;
        public static final int pin_delivery_point_unknown = 2131231898;
        public static final int pin_delivery_point_unknown_selected = 2131231899;

        private drawable() {
        }

    }

    public static final class id {
        public static final int acceptButton = 2131427360;
        public static final int anchorDummyView = 2131427509;
        public static final int appBarLayout = 2131427528;
        public static final int app_bar = 2131427529;
        public static final int arrow_image_view = 2131427547;
        public static final int bottom_padding = 2131427705;
        public static final int bottom_separator = 2131427709;
        public static final int button_view = 2131427766;
        public static final int buttonsWrapper = 2131427767;
        public static final int choose_button_view = 2131427901;
        public static final int composeView = 2131427964;
        public static final int container = 2131427990;
        public static final int container_fl = 2131427995;
        public static final int contentWrapper = 2131428005;
        public static final int content_layout = 2131428010;
        public static final int content_tv = 2131428015;
        public static final int cost_tv = 2131428034;
        public static final int dateTextView = 2131428064;
        public static final int deliveryHistoryWrapper = 2131428085;
        public static final int deliveryPointImageView = 2131428087;
        public static final int deliveryPointTitleTextView = 2131428088;
        public static final int deliveryPointWrapper = 2131428089;
        public static final int deliveryTitle = 2131428091;
        public static final int delivery_data_appBar = 2131428093;
        public static final int delivery_data_btn = 2131428094;
        public static final int delivery_data_rv = 2131428095;
        public static final int delivery_data_toolbar = 2131428096;
        public static final int delivery_point_address_tc = 2131428097;
        public static final int delivery_point_container = 2131428098;
        public static final int delivery_point_image_view = 2131428099;
        public static final int delivery_point_name_tc = 2131428100;
        public static final int delivery_point_work_time_tc = 2131428101;
        public static final int delivery_price_view = 2131428102;
        public static final int descriptionTextView = 2131428112;
        public static final int divider = 2131428177;
        public static final int historyEmptyDummy = 2131428672;
        public static final int iconImageView = 2131428699;
        public static final int icon_image_view = 2131428706;
        public static final int infoBubbleView = 2131428749;
        public static final int map_container = 2131428940;
        public static final int nestedScrollView = 2131429165;
        public static final int newPrice = 2131429174;
        public static final int oldPrice = 2131429233;
        public static final int paddingDummyView = 2131429315;
        public static final int period_text_view = 2131429360;
        public static final int photo1ImageView = 2131429413;
        public static final int photo1Wrapper = 2131429414;
        public static final int photo2ImageView = 2131429415;
        public static final int photo2Wrapper = 2131429416;
        public static final int photo3ImageView = 2131429417;
        public static final int photo3Wrapper = 2131429418;
        public static final int photo4ImageView = 2131429419;
        public static final int photo4Wrapper = 2131429420;
        public static final int photosWrapper = 2131429434;
        public static final int pinned_bottom = 2131429448;
        public static final int price_text_view = 2131429495;
        public static final int recycler_view = 2131429650;
        public static final int rejectButton = 2131429676;
        public static final int root = 2131429729;
        public static final int root_layout = 2131429736;
        public static final int scrollView = 2131429789;
        public static final int search_in_this_district_btn = 2131429807;
        public static final int search_result_rv = 2131429812;
        public static final int selectButton = 2131429833;
        public static final int separator = 2131429859;
        public static final int subDescriptionTextView = 2131430039;
        public static final int subTitleTextView = 2131430040;
        public static final int sub_item_comment = 2131430041;
        public static final int sub_item_reason = 2131430042;
        public static final int sub_item_resolution = 2131430043;
        public static final int swipe_refresh_layout = 2131430089;
        public static final int text_view = 2131430164;
        public static final int title_text_view = 2131430215;
        public static final int title_tv = 2131430216;
        public static final int toolbar = 2131430227;
        public static final int top_separator = 2131430274;
        public static final int transferDateTextView = 2131430285;
        public static final int transferDateWrapper = 2131430286;
        public static final int transferNumberTextView = 2131430287;
        public static final int transferNumberWrapper = 2131430288;
        public static final int transferTrackingBottomSeparator = 2131430289;
        public static final int transferTrackingTopSeparator = 2131430290;
        public static final int transferTrackingWrapper = 2131430291;
        public static final int userAddressTextView = 2131430350;
        public static final int userFioTextView = 2131430354;
        public static final int userPhoneTextView = 2131430355;

        private id() {
        }

    }

    public static final class layout {
        public static final int activity_choose_delivery_point = 2131623980;
        public static final int activity_delivery_data = 2131623982;
        public static final int activity_delivery_info = 2131623983;
        public static final int bottom_sheet_order = 2131624063;
        public static final int bottom_sheet_order_item = 2131624064;
        public static final int delivery_point_info_bottom_sheet = 2131624082;
        public static final int fragment_choose_delivery_point = 2131624230;
        public static final int fragment_delivery_data = 2131624233;
        public static final int fragment_map_delivery_point = 2131624247;
        public static final int fragment_search_address = 2131624262;
        public static final int item_delivery_history = 2131624325;
        public static final int item_order_price = 2131624362;
        public static final int item_text_container = 2131624406;
        public static final int sub_item_title_description = 2131624781;
        public static final int view_order_product_discount = 2131624876;

        private layout() {
        }

    }

    public static final class string {
        public static final int address = 2132017230;
        public static final int alert_dialog_confirmation_message = 2132017308;
        public static final int alert_dialog_confirmation_negative_btn = 2132017309;
        public static final int alert_dialog_confirmation_positive_btn = 2132017310;
        public static final int alert_dialog_confirmation_title = 2132017311;
        public static final int alert_dialog_incorrect_address_message = 2132017312;
        public static final int alert_dialog_incorrect_address_title = 2132017313;
        public static final int apartment_or_office = 2132017331;
        public static final int boxberry_offer = 2132017443;
        public static final int choose_delivery = 2132017541;
        public static final int choose_delivery_button_text = 2132017542;
        public static final int choose_delivery_information = 2132017543;
        public static final int choose_delivery_price = 2132017544;
        public static final int choose_delivery_type = 2132017545;
        public static final int choose_delivery_work_time = 2132017546;
        public static final int date_of_departure = 2132017643;
        public static final int delivery_by_courier = 2132017666;
        public static final int delivery_confirmation_address_subtitle = 2132017667;
        public static final int delivery_confirmation_address_title = 2132017668;
        public static final int delivery_confirmation_delivery = 2132017669;
        public static final int delivery_confirmation_delivery_courier_type = 2132017670;
        public static final int delivery_confirmation_destination_address = 2132017671;
        public static final int delivery_confirmation_fio_description = 2132017672;
        public static final int delivery_confirmation_last_name = 2132017673;
        public static final int delivery_confirmation_middle_name = 2132017674;
        public static final int delivery_confirmation_name = 2132017675;
        public static final int delivery_confirmation_offer = 2132017676;
        public static final int delivery_confirmation_offer_link = 2132017677;
        public static final int delivery_confirmation_order = 2132017678;
        public static final int delivery_confirmation_pay = 2132017679;
        public static final int delivery_confirmation_phone = 2132017680;
        public static final int delivery_confirmation_phone_description = 2132017681;
        public static final int delivery_confirmation_recipient = 2132017682;
        public static final int delivery_confirmation_title = 2132017683;
        public static final int delivery_confirmation_total = 2132017684;
        public static final int delivery_department = 2132017685;
        public static final int delivery_fio_label = 2132017688;
        public static final int delivery_info = 2132017689;
        public static final int delivery_map = 2132017690;
        public static final int delivery_pay_description = 2132017692;
        public static final int delivery_service = 2132017695;
        public static final int delivery_service_boxberry = 2132017696;
        public static final int delivery_service_cdek = 2132017697;
        public static final int delivery_street = 2132017698;
        public static final int delivery_type = 2132017699;
        public static final int delivery_type_cancel_description = 2132017700;
        public static final int enter_address = 2132017764;
        public static final int enter_house_number = 2132017767;
        public static final int fio_validation_alert = 2132017936;
        public static final int how_works_delivery = 2132018019;
        public static final int items_round_brackets = 2132018042;
        public static final int lastname = 2132018044;
        public static final int lastname_validation_alert = 2132018045;
        public static final int middle_name_validation_alert = 2132018257;
        public static final int name = 2132018357;
        public static final int name_validation_alert = 2132018359;
        public static final int no_delivery_history_description = 2132018391;
        public static final int number_of_departure = 2132018430;
        public static final int pay = 2132018516;
        public static final int phone = 2132018529;
        public static final int phone_delivery_description = 2132018532;
        public static final int product_price = 2132018616;
        public static final int search_address = 2132018867;
        public static final int search_in_this_district = 2132018869;
        public static final int surname = 2132019103;
        public static final int to_accept = 2132019247;
        public static final int to_reject = 2132019251;
        public static final int total = 2132019257;
        public static final int tracking_shipping = 2132019262;
        public static final int type_correct_phone_number = 2132019273;
        public static final int type_correct_postal_code = 2132019274;
        public static final int type_lastname = 2132019275;
        public static final int type_name = 2132019276;
        public static final int type_phone = 2132019277;
        public static final int type_postal_code = 2132019278;
        public static final int type_surname = 2132019279;
        public static final int your_contacts = 2132020815;
        public static final int zip_code = 2132020816;

        private string() {
        }

    }

    public static final class style {
        public static final int DeliveryBottomSheetDialog = 2132082999;

        private style() {
        }

    }

}
