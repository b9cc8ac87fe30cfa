/*
 * Writes a JSONObject to a parcel as its string form and parses that string back on read.
 */
package com.selmetec.youla.models.list

import android.os.Parcel
import kotlinx.android.parcel.Parceler
import org.json.JSONObject

object JSONObjectParceler : Parceler<JSONObject> {

    override fun JSONObject.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }

    /**
     * Reads the single string that write stored for this object.
     */
    override fun create(parcel: Parcel): JSONObject = JSONObject(parcel.readString())
}
