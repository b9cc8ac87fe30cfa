/*
 * A bargain offer parsed from JSON by Gson and passed between Android components as a Parcelable.
 * The parcel layout is price, id, userId, a 1 or 0 flag for buttons followed by the count and each
 * button's action and text, then description and orderId. CREATOR reads in exactly this order, so
 * adding or reordering a field means changing writeToParcel and createFromParcel together.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Класс, описывающий сделку (саму сделку, а не действие над сделкой)
 */
data class BargainEntity(
        @field:SerializedName("offer_price")
        val price: Long,

        @field:SerializedName("id")
        val id: String,

        @field:SerializedName("author_id")
        val userId: String,

        @field:SerializedName("buttons")
        val buttons: List<Button>?,

        @field:SerializedName("description")
        val description: String?,

        @field:SerializedName("order_id")
        val orderId: String?) : Parcelable {

    /**
     * Parcelled as two strings, action then text, and CREATOR reads them back in that order.
     */
    data class Button(
            @field:SerializedName("action")
            val action: String,

            @field:SerializedName("text")
            val text: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel) = Button(
                        action = parcel.readString(),
                        text = parcel.readString())

                override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.action)
            dest.writeString(this.text)
        }
    }

    /**
     * Button.action is a plain String, so values other than these constants pass through
     * unchecked.
     */
    object Action {
        const val BUY = "buy"
        const val OFFER_NEW = "offer_new"
        const val TO_ORDER = "to_order"
        const val CONFIRM = "confirm"
        const val REFUSE = "refuse"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.price)
        dest.writeString(this.id)
        dest.writeString(this.userId)
        // The flag keeps null apart from empty: null writes 0, an empty list writes 1 then 0 and
        // comes back as an empty list. For two buttons the parcel holds 1, 2, then four strings.
        if (buttons != null) {
            dest.writeInt(1)
            dest.writeInt(buttons.size)
            for (button in buttons) {
                // Buttons are written inline with no header of their own, so the reader must call
                // Button.CREATOR directly, not readParcelable.
                button.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeString(description)
        dest.writeString(orderId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BargainEntity> {
            override fun createFromParcel(parcel: Parcel): BargainEntity {
                val price = parcel.readLong()
                val id = parcel.readString()
                val userId = parcel.readString()
                val buttons = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val result = ArrayList<Button>(size)
                    // Counts down from size, so it runs size times; i is unused, and a size of 0
                    // runs no iterations.
                    for (i in size downTo 1) {
                        result.add(Button.CREATOR.createFromParcel(parcel))
                    }
                    result
                } else {
                    null
                }
                // Kotlin evaluates arguments left to right, so description is read before orderId,
                // matching the write order.
                return BargainEntity(price, id, userId, buttons, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BargainEntity?> = arrayOfNulls(size)
        }
    }
}
