/*
 * Defines a field-less action that passes 55 to the YAction constructor. Only the base state goes
 * through the parcel. CREATOR is an explicit object in a plain companion, unlike the companions
 * named CREATOR used by the other actions.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ShortNameSettingsAction : YAction {

    private constructor(parcel: Parcel) : super(parcel)

    constructor() : super(55)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortNameSettingsAction> = object : Parcelable.Creator<ShortNameSettingsAction> {
            override fun createFromParcel(source: Parcel): ShortNameSettingsAction {
                return ShortNameSettingsAction(source)
            }

            override fun newArray(size: Int): Array<ShortNameSettingsAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
