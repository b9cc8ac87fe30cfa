/*
 * A parcelable action with no fields of its own: the public constructor passes 67 to YAction, and
 * CREATOR rebuilds it from a parcel through YAction's parcel constructor alone.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class ServiceRequestProductAction : YAction {

    constructor() : super(67)

    private constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<ServiceRequestProductAction> {
        override fun createFromParcel(parcel: Parcel): ServiceRequestProductAction {
            return ServiceRequestProductAction(parcel)
        }

        override fun newArray(size: Int): Array<ServiceRequestProductAction?> {
            return arrayOfNulls(size)
        }
    }
}
