/*
 * Carries the screen that an action was started from across Android parcels. The parcel
 * constructor and CREATOR rebuild the action by reading the fields in the same order that
 * writeToParcel writes them.
 */
package com.selmetec.youla.callssettings

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.models.analytics.SourceScreen

class CallsSettingsAction: YAction {

    val sourceScreen: SourceScreen

    constructor(
        sourceScreen: SourceScreen
    ): super(59){
        this.sourceScreen = sourceScreen
    }

    constructor(parcel: Parcel): super(parcel) {
        // This read comes after the base class data. The !! throws if the parcel holds null at
        // this position.
        sourceScreen = parcel.readParcelable(CallsSettingsAction::class.java.classLoader)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // This is written after the base class data so the parcel constructor reads it back from
        // the matching position.
        dest.writeParcelable(sourceScreen, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallsSettingsAction> {
        override fun createFromParcel(parcel: Parcel): CallsSettingsAction {
            return CallsSettingsAction(parcel)
        }

        override fun newArray(size: Int): Array<CallsSettingsAction?> {
            return arrayOfNulls(size)
        }
    }
}
