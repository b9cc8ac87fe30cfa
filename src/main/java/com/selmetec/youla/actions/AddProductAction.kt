/*
 * Defines an action that carries a category slug through a parcel. writeToParcel writes the base
 * class data first and then the slug, and the private parcel constructor reads them back in that
 * same order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class AddProductAction : YAction {

    val categorySlug: String

    /**
     * Always hands id 68 to the base class.
     */
    constructor(categorySlug: String) : super(68) {
        this.categorySlug = categorySlug
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(categorySlug)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddProductAction> {
        override fun createFromParcel(parcel: Parcel) = AddProductAction(parcel)

        override fun newArray(size: Int): Array<AddProductAction?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // If the slot holds a null string, the !! throws here instead of leaving categorySlug
        // null.
        this.categorySlug = parcel.readString()!!
    }
}
