package com.selmetec.youla.utils;

public final class YTimeHelper {

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

    public static long getCurrentTimeSeconds() {
        return getCurrentTime() / 1000;
    }

}
