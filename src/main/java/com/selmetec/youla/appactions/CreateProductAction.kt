/*
 * Parcelable action, passing 2 to YAction, that records an optional auth type and an optional
 * source screen. Either one may be null. The auth type goes through Java serialization and the
 * screen through Parcelable, and the private constructor reads both back after YAction's own
 * state, in write order.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType
import com.selmetec.youla.analitycs.api.model.SourceScreen

class CreateProductAction : YAction, Parcelable {
    val authType: AnalyticsAuthType?
    val source: SourceScreen?

    constructor(
        authType: AnalyticsAuthType?,
        source: SourceScreen? = null
    ) : super(2) {
        this.authType = authType
        this.source = source
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // writeSerializable accepts null and readSerializable then returns null, which the
        // nullable cast in the constructor keeps.
        dest.writeSerializable(authType)
        dest.writeParcelable(source, 0)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        authType = parcel.readSerializable() as AnalyticsAuthType?
        source = parcel.readParcelable(SourceScreen::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<CreateProductAction> {
        override fun createFromParcel(parcel: Parcel) = CreateProductAction(parcel)

        override fun newArray(size: Int): Array<CreateProductAction?> = Array(size) { null }
    }
}
