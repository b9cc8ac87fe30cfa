/*
 * Parcelable base that fixes describeContents to 0, leaving writeToParcel to implementers.
 */
package ru.am.kutils.keyvalue

import android.os.Parcelable

interface KParcelable : Parcelable {

    override fun describeContents(): Int = 0

}
