/*
 * Action carrying a category slug, marked Parcelable so it can pass through bundles and intents.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class AddProductAction : YAction, Parcelable {

    val categorySlug: String

    constructor(categorySlug: String) : super(68) {
        this.categorySlug = categorySlug
    }

    /**
     * Reads the base fields first, then the slug, matching the writeToParcel order; a null slug
     * throws.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        categorySlug = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(categorySlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android needs to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<AddProductAction> {

        override fun createFromParcel(parcel: Parcel): AddProductAction {
            return AddProductAction(parcel)
        }

        override fun newArray(size: Int): Array<AddProductAction?> {
            return arrayOfNulls(size)
        }
    }
}
