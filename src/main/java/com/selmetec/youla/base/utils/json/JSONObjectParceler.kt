/*
 * Parcelize adapter that writes a JSONObject as its string form and parses that string back when
 * the parcel is read.
 */
package com.selmetec.youla.base.utils.json

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.json.JSONObject

object JSONObjectParceler : Parceler<JSONObject> {
    override fun JSONObject.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }

    override fun create(parcel: Parcel) = JSONObject(parcel.readString())
}
