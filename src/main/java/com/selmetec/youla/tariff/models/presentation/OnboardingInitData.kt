/*
 * Bundles what an onboarding screen starts from: a type string, four optional tariff objects and
 * the selected slug, packed into one Parcel. Each nested object is written by its own
 * writeToParcel and rebuilt by its own CREATOR at the same position. The order is type, banner,
 * tariff, paidFeature, tariffPreview, selectedSlug, and the constructor reads in exactly that
 * order. Each nested object stores a flag before its bytes, so a null costs a single int.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBannerTariff
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.dto.TariffPreview

class OnboardingInitData(
        val type: String,
        val banner: TariffBannerTariff?,
        val tariff: Tariff?,
        val paidFeature: TariffPaidFeature?,
        val tariffPreview: TariffPreview?,
        val selectedSlug: String
) : Parcelable {
    // Each nullable object is preceded by a presence flag: 1 if set, 0 if null.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) TariffBannerTariff.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Tariff.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TariffPaidFeature.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TariffPreview.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
    )

    /**
     * The fields must be written in the same order as the constructor reads them. If any nested
     * writer consumes a different byte count than its CREATOR reads, every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (banner != null) {
            parcel.writeInt(1)
            // The nested object is written with flags 0 rather than the received flags.
            banner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tariff != null) {
            parcel.writeInt(1)
            tariff.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (paidFeature != null) {
            parcel.writeInt(1)
            paidFeature.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tariffPreview != null) {
            parcel.writeInt(1)
            tariffPreview.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // selectedSlug follows the last flagged object and is read by the final readString.
        parcel.writeString(selectedSlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingInitData> {
        override fun createFromParcel(parcel: Parcel): OnboardingInitData {
            return OnboardingInitData(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingInitData?> {
            return arrayOfNulls(size)
        }
    }

}
