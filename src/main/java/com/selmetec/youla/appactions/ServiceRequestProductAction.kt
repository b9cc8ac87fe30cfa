/*
 * Defines a field-less action that passes 67 to the YAction constructor. It keeps YAction's
 * writeToParcel, and CREATOR rebuilds it through the private parcel constructor, which reads only
 * the base state.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class ServiceRequestProductAction : YAction {

    private constructor(parcel: Parcel) : super(parcel)

    constructor() : super(67)

    companion object CREATOR : Parcelable.Creator<ServiceRequestProductAction> {
        override fun createFromParcel(parcel: Parcel): ServiceRequestProductAction {
            return ServiceRequestProductAction(parcel)
        }

        override fun newArray(size: Int): Array<ServiceRequestProductAction?> {
            return arrayOfNulls(size)
        }
    }
}
