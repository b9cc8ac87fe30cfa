package com.vk.api.sdk;

public final class R {
	private R() {
	}
	
	public static final class bool {
		private bool() {
		}

		public static final int com_vk_sdk_init_provider_enabled = 2131034114;
	}
	
	public static final class id {
		private id() {
		}

		public static final int progress = 2131429557;
		public static final int webView = 2131430667;
	}
	
	public static final class integer {
		private integer() {
		}

		public static final int com_vk_sdk_AppId = 2131492870;
	}
	
	public static final class layout {
		private layout() {
		}

		public static final int vk_webview_auth_dialog = 2131625102;
	}
	
	public static final class string {
		private string() {
		}

		public static final int vk_captcha_hint = 2132019897;
		public static final int vk_confirm = 2132019915;
		public static final int vk_retry = 2132020490;
		public static final int vk_message_login_error = 2132020140;
	}
	
	public static final class style {
		private style() {
		}

		public static final int SdkActivityTheme = 2132083138;
		public static final int WebViewAuthActivityTheme = 2132084163;
	}
}
