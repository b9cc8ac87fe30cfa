package com.huawei.hms.safetydetect;

public final class R {
	private R() {
	}
	
	public static final class color {
		private color() {
		}
		
		public static final int emui_color_gray_1 = 2131099817;
		public static final int emui_color_gray_10 = 2131099818;
		public static final int emui_color_gray_7 = 2131099819;
	}
	
	public static final class id {
		private id() {
		}
		
		public static final int enable_service_text = 2131428326;
	}
	
	public static final class layout {
		private layout() {
		}
		
		public static final int activity_endisable_service = 2131623990;
	}
	
	public static final class string {
		private string() {
		}
		
		public static final int hms_apk_not_installed_hints = 2132018007;
		public static final int hms_bindfaildlg_message = 2132018008;
		public static final int hms_bindfaildlg_title = 2132018009;
		public static final int hms_confirm = 2132018010;
		public static final int hms_is_spoof = 2132018011;
		public static final int hms_spoof_hints = 2132018013;
	}
	
	public static final class style {
		private style() {
		}
		
		public static final int Base_Translucent = 2132082992;
	}
}
