// Stand-in for the calls SDK's call analytics (ru.ok.android.webrtc.stat.CallAnalytics): the statistics log a call writes to.
package ru.ok.android.webrtc.stat

import ru.ok.android.webrtc.RTCStatistics

open class CallAnalytics(val stat: RTCStatistics)
