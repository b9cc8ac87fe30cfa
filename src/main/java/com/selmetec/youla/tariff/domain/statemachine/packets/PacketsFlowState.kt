/*
 * Carries the data of a packet purchase flow across Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two must change together. The nullable product sits behind an int
 * flag, while the two required nested models are written inline with no marker.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.selmetec.youla.actions.Action
import com.selmetec.youla.tariff.models.domain.PacketPresetData
import com.selmetec.youla.tariff.models.domain.PacketSelectedData
import com.selmetec.youla.tariff.models.domain.TariffProduct

/**
 * presetData, selectedData and analyticSourceScreen have no defaults, so every caller must supply
 * them; paymentMethod defaults to -1.
 */
data class PacketsFlowState(
    val product: TariffProduct? = null,
    val action: Action? = null,
    val phoneNumber: String = "",
    val paymentMethod: Int = -1,
    val packetsId: String = "",
    val presetData: PacketPresetData,
    val isLimitsPackages: Boolean = false,
    val selectedData: PacketSelectedData,
    val analyticSourceScreen: String,
    val userPhone: String = "",
    val userName: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the product, or only 0 when product is null. The second also returns
        // product, so the elvis branch runs only for null.
        product
            ?.also { parcel.writeInt(1) }
            ?.also { it.writeToParcel(parcel, 0) }
            ?: parcel.writeInt(0)
        parcel.writeParcelable(action, flags)
        parcel.writeString(phoneNumber)
        parcel.writeInt(paymentMethod)
        parcel.writeString(packetsId)
        // There is no null marker here, so the reader calls PacketPresetData.CREATOR directly at
        // this same position.
        presetData.writeToParcel(parcel, 0)
        // The Boolean is stored as an int: true becomes 1, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isLimitsPackages) 1 else 0)
        selectedData.writeToParcel(parcel, 0)
        parcel.writeString(analyticSourceScreen)
        parcel.writeString(userPhone)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<PacketsFlowState> {
            // Named arguments are evaluated top to bottom, which matches the write order; moving
            // one read shifts every later field.
            override fun createFromParcel(parcel: Parcel) = PacketsFlowState(
                product = parcel.readInt().let {
                    if (it != 0) {
                        parcelableCreator<TariffProduct>().createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                action = parcel.readParcelable(PacketsFlowState::class.java.classLoader),
                phoneNumber = parcel.readString().orEmpty(),
                paymentMethod = parcel.readInt(),
                packetsId = parcel.readString().orEmpty(),
                presetData = PacketPresetData.CREATOR.createFromParcel(parcel),
                isLimitsPackages = parcel.readInt() != 0,
                selectedData = PacketSelectedData.CREATOR.createFromParcel(parcel),
                analyticSourceScreen = parcel.readString().orEmpty(),
                userPhone = parcel.readString().orEmpty(),
                userName = parcel.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<PacketsFlowState?>(size)
        }
    }
}
