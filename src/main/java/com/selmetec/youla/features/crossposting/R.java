package com.selmetec.youla.features.crossposting;

public final class R {
	private R() {}

	public static final class anim {
		public static final int rotate_indefinitely = 2130772025;

		private anim() {}
	}

	public static final class color {
		public static final int vk_crossposting_selector_icon_hint_on_icon_accent = 2131100739;

		private color() {}
	}

	public static final class drawable {
		public static final int gray_rounded_steel_stroke = 2131231253;
		public static final int ic_checkbox_off = 2131231323;
		public static final int ic_checkbox_on = 2131231324;
		public static final int ic_spinner = 2131231546;
		public static final int ic_vk_32 = 2131231592;
		public static final int ic_vk_large = 2131231593;
		public static final int ic_vk_plus_youla = 2131231594;
		public static final int vk_crossposting_checkbox_selector = 2131232316;

		private drawable() {}
	}

	public static final class id {
		public static final int barrier = 2131427628;
		public static final int btn_gradient_view = 2131427740;
		public static final int checkbox_iv = 2131427892;
		public static final int connect_vk_btn = 2131427975;
		public static final int container = 2131427990;
		public static final int description_tv = 2131428122;
		public static final int divider = 2131428177;
		public static final int first_dummy_space = 2131428534;
		public static final int first_icon_iv = 2131428536;
		public static final int fourth_dummy_space = 2131428587;
		public static final int group_list_rv = 2131428633;
		public static final int icon_iv = 2131428707;
		public static final int more_groups_tv = 2131429060;
		public static final int post_to_vk_btn = 2131429469;
		public static final int recycler_view = 2131429650;
		public static final int second_dummy_space = 2131429821;
		public static final int second_icon_iv = 2131429823;
		public static final int spinner_iv = 2131429960;
		public static final int stub_background = 2131430033;
		public static final int stub_icon_iv = 2131430034;
		public static final int stub_merged_layout = 2131430035;
		public static final int stub_separator = 2131430036;
		public static final int stub_subtitle_tv = 2131430037;
		public static final int stub_title_tv = 2131430038;
		public static final int subscribe_btn = 2131430057;
		public static final int subtitle_tv = 2131430073;
		public static final int third_dummy_space = 2131430177;
		public static final int third_icon_iv = 2131430179;
		public static final int title_tv = 2131430216;
		public static final int toolbar_view = 2131430240;

		private id() {}
	}

	public static final class layout {
		public static final int fragment_vk_crossposting = 2131624273;
		public static final int fragment_vk_crossposting_group_list = 2131624274;
		public static final int item_vk_crossposting_group = 2131624416;
		public static final int item_vk_crossposting_groups_header = 2131624417;
		public static final int item_vk_crossposting_header = 2131624418;
		public static final int item_vk_crossposting_header_with_groups = 2131624419;
		public static final int item_vk_crossposting_user = 2131624420;
		public static final int view_vk_crossposting_stub = 2131624888;

		private layout() {}
	}

	public static final class plurals {
		public static final int vk_crossposting_groups = 2131886120;
		public static final int vk_crossposting_groups_with_counter = 2131886121;

		private plurals() {}
	}

	public static final class string {
		public static final int vk_crossposting_and = 2132019971;
		public static final int vk_crossposting_in = 2132019972;
		public static final int vk_crossposting_load_vk_crossposting_groups_error = 2132019973;
		public static final int vk_crossposting_post_limits_reached_message = 2132019974;
		public static final int vk_crossposting_post_to_vk_groups_error = 2132019975;
		public static final int vk_crossposting_post_to_vk_groups_success = 2132019976;
		public static final int vk_crossposting_stub_item_subtitle = 2132019977;
		public static final int vk_crossposting_stub_item_title = 2132019978;
		public static final int vk_crossposting_subscribe_group_error = 2132019979;
		public static final int vk_crossposting_subscribe_group_is_closed = 2132019980;
		public static final int vk_crossposting_vk_connect_disabled_app_bar_title = 2132019981;
		public static final int vk_crossposting_vk_connect_disabled_bottom_btn_text = 2132019982;
		public static final int vk_crossposting_vk_connect_disabled_group_list_title = 2132019983;
		public static final int vk_crossposting_vk_connect_disabled_header_description = 2132019984;
		public static final int vk_crossposting_vk_connect_enabled_app_bar_title = 2132019985;
		public static final int vk_crossposting_vk_connect_enabled_bottom_btn_text = 2132019986;
		public static final int vk_crossposting_vk_connect_enabled_group_list_title = 2132019987;
		public static final int vk_crossposting_vk_connect_enabled_header_description = 2132019988;
		public static final int vk_crossposting_vk_connect_enabled_header_description_with_posted_groups = 2132019989;
		public static final int vk_crossposting_vk_connect_enabled_header_description_with_posted_groups_more = 2132019990;
		public static final int vk_crossposting_vk_connect_enabled_posted_on_your_page = 2132019991;
		public static final int vk_crossposting_vk_connect_enabled_published_group_list_title = 2132019992;
		public static final int vk_crossposting_vk_connect_enabled_recommended_group_list_title = 2132019993;
		public static final int vk_crossposting_vk_connect_enabled_subscribe_btn_text = 2132019994;

		private string() {}
	}
}
