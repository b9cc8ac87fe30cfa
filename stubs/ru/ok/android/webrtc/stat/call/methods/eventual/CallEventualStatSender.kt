// Stand-in for the calls SDK's missing sender of one-off call statistics events.
package ru.ok.android.webrtc.stat.call.methods.eventual

import ru.ok.android.externcalls.analytics.events.EventItemValue
import ru.ok.android.externcalls.analytics.events.EventItemsMap

interface CallEventualStatSender {
    fun send(event: String, itemValue: EventItemValue? = null, items: EventItemsMap? = null)
}
