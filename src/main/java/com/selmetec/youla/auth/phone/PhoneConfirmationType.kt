/*
 * Lists phone confirmation methods, each with the string sent to analytics.
 */
package com.selmetec.youla.auth.phone

enum class PhoneConfirmationType(val analyticsValue: String) {
	SMS("sms"),
	LIBVERIFY("libverify"),
	CALLUI("call"),
	UNKNOWN("unknown"),
}
