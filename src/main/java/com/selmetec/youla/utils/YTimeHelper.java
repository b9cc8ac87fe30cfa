package com.selmetec.youla.utils;

import com.instacart.library.truetime.TrueTime;

public final class YTimeHelper {

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

    public static long getCurrentTimeSeconds() {
        return getCurrentTime() / 1000;
    }

    /**
     * Network-synced time in seconds (the device clock until a sync is cached), moved forward by
     * correctionSeconds as a margin for clock drift between the device and the server.
     */
    public static long getTrueTimeDateSecondsWithCorrection(int correctionSeconds) {
        long millis = TrueTime.b() ? TrueTime.now().getTime() : getCurrentTime();
        return millis / 1000 + correctionSeconds;
    }

}
