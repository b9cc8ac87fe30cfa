/*
 * Data-class action for a cashback banner, recording the screen it was opened from and an optional
 * product id. The parcel holds the source's int id and the product id, and the parcel constructor
 * maps the int back through SourceScreen.from. The two predicates decide from the source alone
 * whether to force loading and whether to go to the discount screen on error.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.analytics.SourceScreen

data class CashbackBannerAction(
    val source: SourceScreen,
    val productId: String?
) : YAction(42), Parcelable {

    /**
     * Reads in the order writeToParcel writes, source id first and then product id; it delegates
     * to the primary constructor, so YAction(42) runs and no superclass data is read.
     */
    constructor(parcel: Parcel) : this(
        SourceScreen.from(parcel.readInt()),
        parcel.readString()
    )

    // Only the own fields are written; the action id is fixed by the constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source.id)
        parcel.writeString(productId)
    }

    override fun describeContents() = 0

    /**
     * True only for PUSH, DEEPLINK, WEBVIEW and WEBVIEW_POST; for example, PUSH gives true and any
     * other source gives false.
     */
    fun isForceLoad(): Boolean =
        source == SourceScreen.PUSH ||
            source == SourceScreen.DEEPLINK ||
            source == SourceScreen.WEBVIEW ||
            source == SourceScreen.WEBVIEW_POST

    /**
     * Checks the same four sources as isForceLoad, so both return the same value for any source.
     */
    fun goToDiscountScreenOnError(): Boolean =
        source == SourceScreen.PUSH ||
            source == SourceScreen.DEEPLINK ||
            source == SourceScreen.WEBVIEW ||
            source == SourceScreen.WEBVIEW_POST

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackBannerAction> = object : Parcelable.Creator<CashbackBannerAction> {
            override fun createFromParcel(parcel: Parcel): CashbackBannerAction {
                return CashbackBannerAction(parcel)
            }

            override fun newArray(size: Int): Array<CashbackBannerAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
