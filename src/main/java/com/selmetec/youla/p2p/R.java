package com.selmetec.youla.p2p;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int p2p_bg_product_gradient = 2131231776;
        public static final int p2p_bg_product_gradient_accent = 2131231777;
        public static final int p2p_bg_product_gradient_red = 2131231778;
        public static final int p2p_bg_shadow_bottom = 2131231779;
        public static final int p2p_bg_shadow_my_video = 2131231780;
        public static final int p2p_bg_shadow_top = 2131231781;
        public static final int p2p_bg_user = 2131231782;
        public static final int p2p_bg_user_gradient = 2131231783;
        public static final int p2p_bg_user_gradient_accent = 2131231784;
        public static final int p2p_bg_user_gradient_red = 2131231785;
        public static final int p2p_ic_call_negative = 2131231786;
        public static final int p2p_ic_close = 2131231787;
        public static final int p2p_ic_minimize = 2131231788;
        public static final int p2p_ic_speaker_on = 2131231790;
        public static final int p2p_ic_write = 2131231791;
        public static final int p2p_sel_btn_green = 2131231797;
        public static final int p2p_sh_accent_oval = 2131231801;
        public static final int p2p_sh_chat_list_green_oval = 2131231802;
        public static final int p2p_sh_red_primary_oval = 2131231803;
        public static final int p2p_shape_oval_white_stroke_1_unthemed_divider = 2131231804;
        public static final int p2p_bg_microphone = 2131231775;
        public static final int p2p_ic_speaker_off = 2131231789;
        public static final int p2p_img_dialog_microphone = 2131231793;
        public static final int p2p_img_logo_28 = 2131231794;
        public static final int p2p_sel_btn_red = 2131231798;
        public static final int p2p_sel_btn_white = 2131231800;
        public static final int p2p_img_dialog_camera = 2131231792;
        public static final int p2p_sel_btn_translucent = 2131231799;
        public static final int p2p_sel_btn_accent = 2131231796;

        private drawable() {
        }
    }

    public static final class id {
        public static final int call_button_view = 2131427795;
        public static final int ripple_view = 2131429728;
        public static final int speaker_button_view = 2131429952;
        public static final int audio_button_view = 2131427555;
        public static final int opponent_video_container_view = 2131429271;
        public static final int audio_status_text_view = 2131427558;
        public static final int opponent_video_view = 2131429272;
        public static final int buttons_view = 2131427781;
        public static final int accept_button_view = 2131427363;
        public static final int my_video_view = 2131429117;
        public static final int my_video_shadow_container_view = 2131429116;
        public static final int microphone_text_view = 2131429023;
        public static final int text_view = 2131430164;
        public static final int dummy_text_view = 2131428285;
        public static final int ripple_background_view = 2131429727;
        public static final int close_button_view = 2131427941;
        public static final int root_view = 2131429739;
        public static final int video_user_text_view = 2131430447;
        public static final int dummy_image_view = 2131428283;
        public static final int write_button_view = 2131430696;
        public static final int product_gradient_view = 2131429521;
        public static final int user_image_view = 2131430372;
        public static final int dummy_background_view = 2131428280;
        public static final int camera_image_view = 2131427805;
        public static final int buttons_view_barrier = 2131427782;
        public static final int audio_user_text_view = 2131427559;
        public static final int minimize_button_view = 2131429038;
        public static final int dummy_button_view = 2131428281;
        public static final int write_text_view = 2131430697;
        public static final int user_gradient_view = 2131430370;
        public static final int shadow_view = 2131429880;
        public static final int video_button_view = 2131430440;
        public static final int video_product_text_view = 2131430445;
        public static final int video_status_text_view = 2131430446;
        public static final int hung_up_button_view = 2131428686;
        public static final int audio_product_text_view = 2131427557;
        public static final int cancel_button_view = 2131427811;
        public static final int product_image_view = 2131429523;
        public static final int space_view = 2131429950;
        public static final int my_video_rounded_container_view = 2131429115;
        public static final int divider_view = 2131428181;

        private id() {
        }
    }

    public static final class layout {
        public static final int p2p = 2131624573;
        public static final int p2p_buttons_cancel = 2131624574;
        public static final int p2p_buttons_dialog = 2131624575;
        public static final int p2p_buttons_incoming = 2131624576;
        public static final int p2p_dialog_header = 2131624577;

        private layout() {
        }
    }

    public static final class raw {
        public static final int p2p_hang_up = 2131951624;
        public static final int p2p_incoming = 2131951625;
        public static final int p2p_outgoing = 2131951626;
        public static final int p2p_start_call = 2131951627;
        public static final int p2p_video_enabled = 2131951628;

        private raw() {
        }
    }

    public static final class string {
        public static final int p2p_dummy_title = 2132018472;
        public static final int p2p_user_name_logo = 2132018504;
        public static final int p2p_notification_title = 2132018487;
        public static final int p2p_microphone_disabled = 2132018482;
        public static final int p2p_product_call = 2132018488;
        public static final int p2p_button_call = 2132018461;
        public static final int p2p_dialog_button_negative_camera = 2132018466;
        public static final int p2p_button_close = 2132018463;
        public static final int p2p_end_timeout = 2132018478;
        public static final int p2p_end_missed = 2132018475;
        public static final int p2p_dialog_button_negative_microphone = 2132018467;
        public static final int p2p_video_not_allowed = 2132018505;
        public static final int p2p_status_incoming = 2132018502;
        public static final int p2p_end_no_internet = 2132018476;
        public static final int p2p_notification_channel = 2132018486;
        public static final int p2p_notification_button_decline = 2132018485;
        public static final int p2p_message_has_call = 2132018481;
        public static final int p2p_dialog_button_positive = 2132018468;
        public static final int p2p_end_unknown = 2132018479;
        public static final int p2p_status_outgoing = 2132018503;
        public static final int p2p_dialog_title_microphone = 2132018470;
        public static final int p2p_button_accept = 2132018460;
        public static final int p2p_notification_button_accept = 2132018484;
        public static final int p2p_button_hung_up = 2132018464;
        public static final int p2p_dialog_title_camera = 2132018469;
        public static final int p2p_button_cancel = 2132018462;
        public static final int p2p_dummy_button = 2132018471;
        public static final int p2p_end_hang_up = 2132018474;
        public static final int p2p_button_write = 2132018465;
        public static final int p2p_status_connecting = 2132018501;
        public static final int p2p_end_busy = 2132018473;
        public static final int p2p_end_rejected = 2132018477;

        private string() {
        }
    }
}
