/*
 * Defines the three row kinds of an external promocodes list: a header, an active promocode and an
 * inactive one. Each kind serves both as an AdapterItem for list diffing and as a Parcelable. Each
 * subclass writes its fields to a Parcel in a fixed order, and its CREATOR companion reads them
 * back in that same order, so the two must always change together. Only Active carries its own
 * meta; Header and Inactive return ITEM_META_EMPTY.
 */
package com.selmetec.youla.external_promocodes

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

sealed class ExternalPromocodesAdapterItems : AdapterItem, Parcelable {

    data class Header(
        val title: String,
        val description: String
    ) : ExternalPromocodesAdapterItems() {

        override val meta: AdapterItemMeta
            get() = ITEM_META_EMPTY

        /**
         * Every row in this file reports -1, so stable ids never tell rows apart and item identity
         * rests entirely on itemsTheSame.
         */
        override val stableId: Long get() = -1L

        /**
         * Any Header matches any other Header. A changed title or description is therefore seen as
         * the same item with new contents, and data-class equality in contentsTheSame catches the
         * change.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Header

        override fun contentsTheSame(item: AdapterItem): Boolean = this == item

        override fun shouldCompareContents(): Boolean = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Header> {

            /**
             * The reads follow the write order title then description. The !! assertions hold
             * because both fields are non-null Strings when written.
             */
            override fun createFromParcel(parcel: Parcel): Header = Header(
                title = parcel.readString()!!,
                description = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)

        }
    }

    data class Active(
        val id: String,
        val companyName: String,
        val companyDescription: String,
        val companyColor: Int,
        val companyLogo: String,
        val title: String,
        val condition: String,
        val instruction: String,
        val partnerLink: String,
        val partnerLinkTitle: String,
        val code: String?,
        val actionTitle: String,
        val actionDescription: String,
        override val meta: ExternalPromocodesMeta
    ) : ExternalPromocodesAdapterItems() {

        override val stableId: Long get() = -1L

        /**
         * Identity is by type alone, not by id. With several active codes, the diff pairs rows by
         * position within the type, and contentsTheSame decides whether each row is rebound.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Active

        override fun contentsTheSame(item: AdapterItem): Boolean = this == item

        override fun shouldCompareContents(): Boolean = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(companyName)
            parcel.writeString(companyDescription)
            parcel.writeInt(companyColor)
            parcel.writeString(companyLogo)
            parcel.writeString(title)
            parcel.writeString(condition)
            parcel.writeString(instruction)
            parcel.writeString(partnerLink)
            parcel.writeString(partnerLinkTitle)
            // code is the only nullable field. writeString accepts null, and createFromParcel
            // reads this slot without !!, so a null code round-trips as null.
            parcel.writeString(code)
            parcel.writeString(actionTitle)
            parcel.writeString(actionDescription)
            // meta is written last and read back last by calling ExternalPromocodesMeta.CREATOR
            // directly. No class name is stored in the stream, so reader and writer must agree on
            // the concrete type.
            meta.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<Active> {

            override fun createFromParcel(parcel: Parcel): Active = Active(
                id = parcel.readString()!!,
                companyName = parcel.readString()!!,
                companyDescription = parcel.readString()!!,
                companyColor = parcel.readInt(),
                companyLogo = parcel.readString()!!,
                title = parcel.readString()!!,
                condition = parcel.readString()!!,
                instruction = parcel.readString()!!,
                partnerLink = parcel.readString()!!,
                partnerLinkTitle = parcel.readString()!!,
                code = parcel.readString(),
                actionTitle = parcel.readString()!!,
                actionDescription = parcel.readString()!!,
                meta = ExternalPromocodesMeta.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Active?> = arrayOfNulls(size)
        }
    }

    data class Inactive(
        val id: String,
        val companyName: String,
        val companyDescription: String,
        val companyColor: Int,
        val companyLogo: String,
        val title: String
    ) : ExternalPromocodesAdapterItems() {

        override val meta: AdapterItemMeta
            get() = ITEM_META_EMPTY

        override val stableId: Long get() = -1L

        /**
         * Like Active, every Inactive matches every other Inactive regardless of id.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Inactive

        override fun contentsTheSame(item: AdapterItem): Boolean = this == item

        override fun shouldCompareContents(): Boolean = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(companyName)
            parcel.writeString(companyDescription)
            parcel.writeInt(companyColor)
            parcel.writeString(companyLogo)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Inactive> {

            /**
             * The Inactive stream holds six fields and no meta, so a restored item gets
             * ITEM_META_EMPTY from its getter.
             */
            override fun createFromParcel(parcel: Parcel): Inactive = Inactive(
                id = parcel.readString()!!,
                companyName = parcel.readString()!!,
                companyDescription = parcel.readString()!!,
                companyColor = parcel.readInt(),
                companyLogo = parcel.readString()!!,
                title = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Inactive?> = arrayOfNulls(size)
        }
    }
}
