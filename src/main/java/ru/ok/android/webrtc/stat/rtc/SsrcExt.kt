/*
 * Returns the first entry whose isMediaShare is exactly false, so null flags are skipped, and logs
 * the type name.
 */
package ru.ok.android.webrtc.stat.rtc

import ru.ok.android.webrtc.RTCLog

inline fun <reified T : Ssrc.Send> List<T>.getStatRelativeMedia(logger: RTCLog? = null): T? {
    val s = firstOrNull { it.isMediaShare == false }
    logger?.log(
        "TEST_TAG", "got ssrc ${T::class.simpleName}" +
                ", is media share ${s?.isMediaShare}"
    )
    return s
}
