/*
 * Payment option with an id and a name that can be passed as a Parcelable. Id 0 selects card
 * handling, and any other id selects phone handling, in both getSource and getPath.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(val id: Int, val name: String) : Parcelable {

    /**
     * For example, id 0 gives "card" and id 5 gives "phone".
     */
    fun getSource() = if (id == 0) "card" else "phone"

    /**
     * Reads the fields in the order writeToParcel writes them, id first and then name; the !!
     * throws if the name was written as null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    /**
     * For example, id 0 gives "pay" whatever the phone; id 1 with phone 123 gives
     * "pay_mobile?phone=123"; id 1 with an empty phone gives "pay_mobile".
     */
    fun getPath(phone: String): String {
        return if (id == 0) {
            "pay"
        }else {
            "pay_mobile" + if (phone.isNotEmpty()) "?phone=$phone" else ""
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(source: Parcel): PaymentMethod {
                return PaymentMethod(source)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

}
