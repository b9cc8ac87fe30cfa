/*
 * Describes one analytics channel by API method and collector and tests whether events belong to
 * it. It is parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package ru.ok.android.externcalls.analytics.internal.event

import android.os.Parcel
import android.os.Parcelable
import ru.ok.android.annotation.CallInternalApi
import ru.ok.android.externcalls.analytics.events.CallAnalyticsEvent

@CallInternalApi
data class EventChannel(
    val apiMethod: String,

    val collector: String? = null,

    val application: String? = null,

    val platform: String? = null,

    val isExternal: Boolean = false,
) : Parcelable {

    /**
     * For apiMethod "log" and no collector the key is "m_log_c_", so a null and an empty collector
     * give the same key.
     */
    val key: String = "m_${apiMethod}_c_${collector ?: ""}"

    fun matches(event: CallAnalyticsEvent): Boolean {
        // Only apiMethod and collector are compared; application, platform and isExternal play no
        // part.
        return event.apiMethodName == apiMethod && event.collector == collector
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiMethod)
        dest.writeString(collector)
        dest.writeString(application)
        dest.writeString(platform)
        // The flag travels as 1 or 0, and reading treats any positive int as true.
        dest.writeInt(if (isExternal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventChannel> {
            override fun createFromParcel(source: Parcel?): EventChannel? {
                source ?: return null
                return EventChannel(
                    source.readString() ?: "",
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() > 0
                )
            }

            override fun newArray(size: Int): Array<EventChannel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
