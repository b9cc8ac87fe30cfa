/*
 * Holds a filter's analytics JSON and an optional extra text, and makes both Parcelable.
 * writeToParcel writes analyticsIds and then additionalText, and createFromParcel reads them back
 * in that same order.
 */
package com.selmetec.youla.filters.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.list.JSONObjectParceler
import org.json.JSONObject

/**
 * analyticsIds is a val, but its JSONObject stays mutable; the MetaKt extensions fill it in place.
 */
class Meta(
        val analyticsIds: JSONObject = JSONObject(),
        var additionalText: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(JSONObjectParceler) { analyticsIds.write(parcel, flags) }
        parcel.writeString(additionalText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta = Meta(
                    JSONObjectParceler.create(parcel),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }
    }
}
