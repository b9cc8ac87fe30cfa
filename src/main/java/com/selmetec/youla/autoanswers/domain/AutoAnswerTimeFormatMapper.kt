/*
 * Converts time strings between the 12-hour "hh:mma" and 24-hour "HH:mm" patterns. Each method
 * parses with one formatter and formats with the other, and returns an empty string if parsing
 * yields null.
 */
package com.selmetec.youla.autoanswers.domain

import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class AutoAnswerTimeFormatMapper @Inject constructor() {

	/**
	 * Each formatter is built on first use, with the default locale as it is at that moment.
	 */
	private val twelveHourFormat: SimpleDateFormat by lazy { createTwelveHourFormat() }
	private val twentyFourHourFormat: SimpleDateFormat by lazy { createTwentyFourHourFormat() }

	@JvmName("getTwelveHourFormatCall")
	private fun getTwelveHourFormat(): SimpleDateFormat {
		return twelveHourFormat
	}

	@JvmName("getTwentyFourHourFormatCall")
	private fun getTwentyFourHourFormat(): SimpleDateFormat {
		return twentyFourHourFormat
	}

	private fun createTwelveHourFormat(): SimpleDateFormat {
		return SimpleDateFormat("hh:mma", Locale.getDefault())
	}

	private fun createTwentyFourHourFormat(): SimpleDateFormat {
		return SimpleDateFormat("HH:mm", Locale.getDefault())
	}

	/**
	 * With an English default locale, "09:30PM" parses and formats to "21:30".
	 */
	fun map12To24(time: String): String {
		return getTwelveHourFormat().parse(time)?.let { getTwentyFourHourFormat().format(it) } ?: ""
	}

	/**
	 * With an English default locale, "13:05" becomes "01:05PM".
	 */
	fun map24to12(time: String): String {
		return getTwentyFourHourFormat().parse(time)?.let { getTwelveHourFormat().format(it) } ?: ""
	}
}
