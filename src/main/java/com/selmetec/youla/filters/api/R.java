package com.selmetec.youla.filters.api;

public final class R {
	private R() { }

	public static final class dimen {
		private dimen() { }

		public static final int fast_filters_height = 0x7f070117;
	}
}
