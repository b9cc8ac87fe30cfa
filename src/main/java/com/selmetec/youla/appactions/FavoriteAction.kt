/*
 * Parcelable action, passing 10 to YAction, that holds an optional preferences tab and a source
 * screen name. The tab is stored as its enum ordinal, with -1 standing for null, so writer and
 * reader must agree on that sentinel.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.preferences.api.PreferencesTab

class FavoriteAction : YAction, Parcelable {
    val tab: PreferencesTab?
    val sourceScreen: String

    constructor(tab: PreferencesTab?, sourceScreen: String) : super(10) {
        this.sourceScreen = sourceScreen
        this.tab = tab
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Example: a tab with ordinal 2 writes 2 and is read back as values()[2]; a null tab
        // writes -1.
        dest.writeInt(tab?.ordinal ?: -1)
        dest.writeString(sourceScreen)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        val readInt = parcel.readInt()
        // The ordinal is used as an array index, so it round-trips only while PreferencesTab keeps
        // the same constants in the same order.
        tab = if (readInt == -1)
            null
        else
            PreferencesTab.values()[readInt]
        sourceScreen = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<FavoriteAction> {
        override fun createFromParcel(parcel: Parcel): FavoriteAction {
            return FavoriteAction(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteAction?> {
            return arrayOfNulls(size)
        }
    }
}
