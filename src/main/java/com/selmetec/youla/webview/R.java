package com.selmetec.youla.webview;

public final class R {

	private R() { }

	public static final class id {
		public static final int app_bar;
		public static final int dummy;
		public static final int separator_v = 2131429861;
		public static final int shadow_view = 2131429880;
		public static final int swipeRefreshLayout;
		public static final int toolbar;
		public static final int webView;

		static {
			app_bar = 2131427529;
			dummy = 2131428276;
			swipeRefreshLayout = 2131430088;
			toolbar = 2131430227;
			webView = 2131430667;
		}

		private id() { }
	}

	public static final class layout {
		public static final int activity_partner_webview;
		public static final int activity_webview;
		public static final int fragment_webview;

		static {
			activity_partner_webview = 2131624004;
			activity_webview = 2131624025;
			fragment_webview = 2131624286;
		}

		private layout() { }
	}

	public static final class string {
		public static final int error;
		public static final int error_open_invalid_link;
		public static final int error_open_link;
		public static final int give_bonuses;
		public static final int wheel_of_fortune_web_title;

		static {
			error = 2132017768;
			error_open_invalid_link = 2132017774;
			error_open_link = 2132017775;
			give_bonuses = 2132017983;
			wheel_of_fortune_web_title = 2132020782;
		}

		private string() { }
	}
}
