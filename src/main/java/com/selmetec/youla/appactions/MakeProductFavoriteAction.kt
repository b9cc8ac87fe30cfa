/*
 * Parcelable action, passing 66 to YAction, that carries a single product id. writeToParcel
 * appends the id after YAction's state, and the private constructor reads it once the super
 * constructor has consumed that state. CREATOR is a @JvmField so Android's Parcelable lookup sees
 * it as a static field.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class MakeProductFavoriteAction : YAction {
    val productId: String

    constructor(
            productId: String
    ) : super(66) {
        this.productId = productId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(productId)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        productId = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeProductFavoriteAction> = object : Parcelable.Creator<MakeProductFavoriteAction> {
            override fun createFromParcel(source: Parcel): MakeProductFavoriteAction {
                return MakeProductFavoriteAction(source)
            }

            override fun newArray(size: Int): Array<MakeProductFavoriteAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
