package com.selmetec.youla.preferences.impl;

public final class R {

	private R() {
		// Prevent instantiation
	}

	public static final class layout {

		public static final int fragment_preferences_container =
				2131624252;

		private layout() {
			// Prevent instantiation
		}
	}

	public static final class id {

		public static final int app_bar_layout =
				2131427530;
		public static final int preferences_tl =
				2131429474;
		public static final int preferences_vp =
				2131429475;
		public static final int separator_view =
				2131429862;
		public static final int wrapper =
				2131430693;

		private id() {
			// Prevent instantiation
		}
	}

	public static final class string {

		public static final int preferences_container_favorites_tab =
				2132018579;
		public static final int preferences_container_favorites_tab_description =
				2132018580;
		public static final int preferences_container_products_tab =
				2132018581;
		public static final int preferences_container_subscriptions_tab =
				2132018584;
		public static final int preferences_container_subscriptions_tab_description =
				2132018585;

		private string() {
			// Prevent instantiation
		}
	}

}
