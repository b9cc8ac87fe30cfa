/*
 * Holds int constants for the captcha screens, grouped into nested classes by kind: color, dimen,
 * drawable, id, layout, string and style. The outer class and each nested class have only a
 * private constructor, so they act purely as namespaces for static fields. Every field is a
 * constant expression, so Java copies its value into any class that reads it at compile time.
 * Changing a value here therefore means those readers must be recompiled too.
 */
package com.vk.auth.captcha.impl;

public final class R {
    /**
     * Blocks instantiation, since nothing here has instance state.
     */
    private R() {
    }

    /**
     * A single color constant, named for the sound captcha wave.
     */
    public static final class color {
        private color() {
        }

        public static final int vk_sak_sound_captcha_wave = 2131100816;
    }

    /**
     * Two spacing constants: the padding for the captcha fragment and the horizontal padding for
     * the captcha image.
     */
    public static final class dimen {
        private dimen() {
        }

        public static final int vk_sak_captcha_fragment_padding = 2131166303;
        public static final int vk_sak_captcha_image_horizontal_padding = 2131166304;
    }

    /**
     * A single drawable constant, named as the sound captcha background.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int vk_sak_sound_captcha_bg = 2131232844;
    }

    /**
     * View identifiers fall into prefix families: captcha_* for the text captcha, sound_captcha_*
     * for the audio one, and shared error_* ids. Two switch_to_* ids move between the text and
     * sound forms.
     */
    public static final class id {
        private id() {
        }

        public static final int captcha_btn = 2131427812;
        public static final int captcha_code = 2131427813;
        public static final int captcha_code_layout = 2131427814;
        public static final int captcha_img = 2131427815;
        public static final int captcha_img_frame = 2131427816;
        public static final int captcha_img_progress_bar = 2131427817;
        public static final int captcha_img_retry = 2131427818;
        public static final int captcha_layout = 2131427819;
        public static final int captcha_refresh = 2131427820;
        public static final int error_retry = 2131428375;
        public static final int error_text = 2131428380;
        public static final int sound_captcha_btn = 2131429933;
        public static final int sound_captcha_code = 2131429934;
        public static final int sound_captcha_hint = 2131429935;
        public static final int sound_captcha_layout = 2131429936;
        public static final int sound_captcha_play_button = 2131429937;
        public static final int sound_captcha_player = 2131429938;
        public static final int sound_captcha_progress_bar = 2131429939;
        public static final int sound_captcha_refresh = 2131429940;
        public static final int sound_captcha_retry = 2131429941;
        public static final int switch_to_sound_captcha = 2131430096;
        public static final int switch_to_text_captcha = 2131430097;
    }

    /**
     * Six layout constants, covering the plain, composite and sound captcha screens, a progress
     * bar, and a left and right wave pair.
     */
    public static final class layout {
        private layout() {
        }

        public static final int vk_sak_captcha_fragment = 2131625063;
        public static final int vk_sak_captcha_progress_bar = 2131625064;
        public static final int vk_sak_composite_captcha_fragment = 2131625065;
        public static final int vk_sak_sound_captcha_layout = 2131625066;
        public static final int vk_sak_sound_captcha_wave_left = 2131625067;
        public static final int vk_sak_sound_captcha_wave_right = 2131625068;
    }

    /**
     * Text constants for both captcha kinds. Several sound entries come in two forms, with and
     * without a new_ part, for the input hint, play, refresh and refresh-in descriptions, so an
     * edit may need to touch both.
     */
    public static final class string {
        private string() {
        }

        public static final int vk_captcha_loading_error = 2132019897;
        public static final int vk_captcha_refresh = 2132019898;
        public static final int vk_captcha_refresh_content_description = 2132019899;
        public static final int vk_captcha_refresh_in = 2132019900;
        public static final int vk_captcha_try_again = 2132019902;
        public static final int vk_sound_captcha_activate_content_description = 2132020581;
        public static final int vk_sound_captcha_additional_hint = 2132020582;
        public static final int vk_sound_captcha_deactivate_content_description = 2132020583;
        public static final int vk_sound_captcha_input_hint = 2132020584;
        public static final int vk_sound_captcha_loading_error = 2132020585;
        public static final int vk_sound_captcha_new_input_hint = 2132020586;
        public static final int vk_sound_captcha_new_play_content_description = 2132020587;
        public static final int vk_sound_captcha_new_refresh_content_description = 2132020588;
        public static final int vk_sound_captcha_new_refresh_in_content_description = 2132020589;
        public static final int vk_sound_captcha_play_content_description = 2132020590;
        public static final int vk_sound_captcha_refresh_content_description = 2132020591;
    }

    /**
     * Holds only the style constant VkIdBModalFloatingBottomSheetTheme.
     */
    public static final class style {
        private style() {
        }

        public static final int VkIdBModalFloatingBottomSheetTheme = 2132083784;
    }
}
