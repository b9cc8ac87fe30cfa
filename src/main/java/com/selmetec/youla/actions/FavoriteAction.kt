/*
 * Action for favorites at a tab, with a source screen name; the parcel stores YAction's data, then
 * the tab id, then the screen name.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class FavoriteAction : YAction, Parcelable {
    val sourceScreen: String
    val tabId: Int

    /**
     * Takes tabId first, matching the parcel order rather than the order in which the fields are
     * declared.
     */
    constructor(tabId: Int, sourceScreen: String) : super(10) {
        this.sourceScreen = sourceScreen
        this.tabId = tabId
    }

    private constructor(parcel: Parcel) : super(parcel) {
        tabId = parcel.readInt()
        // Asserted non-null because sourceScreen is non-nullable when written.
        sourceScreen = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(tabId)
        dest.writeString(sourceScreen)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FavoriteAction> {
        override fun createFromParcel(parcel: Parcel) = FavoriteAction(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FavoriteAction>(size)
    }
}
