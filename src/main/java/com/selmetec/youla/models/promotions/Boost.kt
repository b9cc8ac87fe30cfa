/*
 * Holds one paid boost offer, parsed by Gson from the JSON keys named in the SerializedName
 * annotations, and lets it move between Android components as a Parcelable. writeToParcel flattens
 * every field in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must always change together. The two icon getters only
 * unwrap the optional icons.
 */
package com.selmetec.youla.models.promotions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.dto.TariffPayParams
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as bonus_cost for bonusCostFrom and
 * insufficient_bonus_title for alertTitle. Renaming a property leaves parsing intact, but changing
 * a key string breaks it.
 */
data class Boost(
        @SerializedName("id")
        val id: Long,

        @SerializedName(value = "alias")
        val alias: String,

        @SerializedName(value = "title")
        val title: String?,

        @SerializedName(value = "duration_description")
        val durationDescription: String,

        @SerializedName(value = "duration_text")
        val durationText: String,

        @SerializedName(value = "is_default")
        val isDefault: Boolean,

        @SerializedName(value = "popup_url")
        val popupUrl: String?,

        @SerializedName(value = "button_text")
        val buttonText: String?,

        @SerializedName(value = "main_icon")
        val mainIcon: Icon?,

        @SerializedName(value = "popup_icon")
        val popupIcon: Icon?,

        @SerializedName(value = "price")
        val price: Long,

        @SerializedName(value = "price_orig")
        val priceOrig: Long,

        @SerializedName(value = "discount")
        val discount: Int,

        @SerializedName(value = "action_text")
        val actionText: String?,

        @SerializedName(value = "can_use_bonus")
        val canUseBonus: Boolean,

        @SerializedName(value = "bonus_percent")
        val bonusPercent: Int,

        @SerializedName(value = "bonus_cost")
        val bonusCostFrom: Long,

        @SerializedName(value = "bonus_cnt")
        val bonusCountFrom: Int,

        @SerializedName("insufficient_bonus_title")
        val alertTitle: String?,

        @SerializedName("insufficient_bonus_text")
        val alertMessage: String?,

        @SerializedName("params")
        val tariffParams: TariffPayParams?
) : Parcelable {

        // Each read must match writeToParcel one for one, because a skipped or reordered read
        // shifts every later value. The !! on alias, durationDescription and durationText throws
        // if the parcel holds null there, which writeToParcel does not produce because those
        // properties are non-null. Booleans come back as true for any non-zero int, so a written 1
        // reads as true.
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Boost::class.java.classLoader),
                parcel.readParcelable(Boost::class.java.classLoader),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TariffPayParams.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        // Yields the `and` value of mainIcon, or null when mainIcon is absent.
        fun getIconUrl(): String? {
                return mainIcon?.and
        }

        // Same as getIconUrl, but reads from popupIcon.
        fun getIconPopupUrl(): String? {
                return popupIcon?.and
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(alias)
                parcel.writeString(title)
                parcel.writeString(durationDescription)
                parcel.writeString(durationText)
                parcel.writeInt(if (isDefault) 1 else 0)
                parcel.writeString(popupUrl)
                parcel.writeString(buttonText)
                parcel.writeParcelable(mainIcon, flags)
                parcel.writeParcelable(popupIcon, flags)
                parcel.writeLong(price)
                parcel.writeLong(priceOrig)
                parcel.writeInt(discount)
                parcel.writeString(actionText)
                parcel.writeInt(if (canUseBonus) 1 else 0)
                parcel.writeInt(bonusPercent)
                parcel.writeLong(bonusCostFrom)
                parcel.writeInt(bonusCountFrom)
                parcel.writeString(alertTitle)
                parcel.writeString(alertMessage)

                // presence flag followed by the params themselves
                if (tariffParams != null) {
                        parcel.writeInt(1)
                        // The params are written inline without a class name, which is why the
                        // constructor rebuilds them through TariffPayParams.CREATOR instead of
                        // readParcelable.
                        tariffParams.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
        }

        // Zero signals that the parcel holds no file descriptors or other special objects.
        override fun describeContents(): Int {
                return 0
        }

        // Android calls createFromParcel to rebuild a single Boost and newArray to allocate arrays
        // of them.
        class Creator : Parcelable.Creator<Boost> {
                override fun createFromParcel(parcel: Parcel) = Boost(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Boost?>(size)
        }

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which is the name Android looks up
                 * when unparceling a Boost.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Boost> = Creator()
        }
}
