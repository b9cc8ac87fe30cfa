/*
 * Makes a YAction that carries the SourceScreen of the call settings request and can pass through
 * a Parcel. A new action gets its SourceScreen directly. A restored action first lets the
 * superclass read its own state and then reads the SourceScreen, in the same order that
 * writeToParcel writes them.
 */
package com.selmetec.youla.features.callssettings.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YAction

class CallsSettingsAction : YAction {

    val sourceScreen: SourceScreen

    constructor(sourceScreen: SourceScreen) : super(59) {
        this.sourceScreen = sourceScreen
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The !! throws if the parcel holds null at this spot, so sourceScreen is never null after
        // restoring.
        sourceScreen = parcel.readParcelable<SourceScreen>(CallsSettingsAction::class.java.classLoader)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(sourceScreen, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this CREATOR field by name to rebuild actions from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CallsSettingsAction> {
        override fun createFromParcel(parcel: Parcel): CallsSettingsAction = CallsSettingsAction(parcel)

        override fun newArray(size: Int): Array<CallsSettingsAction?> = arrayOfNulls(size)
    }
}
