/*
 * Describes one product limit filled by Gson, with its category, geo type, counts, status texts
 * and optional timing values, and makes it Parcelable. Every field is written and read back in one
 * fixed order, so the Parcel constructor and writeToParcel must change together. The four nullable
 * Long fields pass through TypeFormatter to move between Long? and the primitive long that a
 * Parcel carries.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.utils.TypeFormatter
import com.google.gson.annotations.SerializedName

data class ProductLimit(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("status_text")
	val statusText: String,
	@SerializedName("category")
	val category: CategoryEntity,
	@SerializedName("geo_type")
	val geoType: GeoType,
	@SerializedName("duration")
	val duration: Long?,
	@SerializedName("time_to_finish")
	val timeToFinish: Long?,
	@SerializedName("max_cnt")
	val max: Int,
	@SerializedName("used_text")
	val usedText: String,
	@SerializedName("date_start")
	val start: Long?,
	@SerializedName("date_finish")
	val finish: Long?,
	@SerializedName("used_cnt")
	val used: String,
	@SerializedName("is_payment_failed")
	val isPaymentFailed: Boolean
) : Parcelable {

	/**
	 * Each read matches the write of the same field in writeToParcel, and the last int gives true
	 * for any non-zero value.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readParcelable<CategoryEntity>(CategoryEntity::class.java.classLoader)!!,
		parcel.readParcelable<GeoType>(GeoType::class.java.classLoader)!!,
		TypeFormatter.getObjectLong(parcel.readLong()),
		TypeFormatter.getObjectLong(parcel.readLong()),
		parcel.readInt(),
		parcel.readString()!!,
		TypeFormatter.getObjectLong(parcel.readLong()),
		TypeFormatter.getObjectLong(parcel.readLong()),
		parcel.readString()!!,
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(title)
		parcel.writeString(statusText)
		parcel.writeParcelable(category, flags)
		parcel.writeParcelable(geoType, flags)
		// The optional longs go through getPrimitiveLong here, so the reading side must use the
		// matching getObjectLong.
		parcel.writeLong(TypeFormatter.getPrimitiveLong(duration))
		parcel.writeLong(TypeFormatter.getPrimitiveLong(timeToFinish))
		parcel.writeInt(max)
		parcel.writeString(usedText)
		parcel.writeLong(TypeFormatter.getPrimitiveLong(start))
		parcel.writeLong(TypeFormatter.getPrimitiveLong(finish))
		parcel.writeString(used)
		// The Boolean is stored as 1 or 0 because Parcel is written here with writeInt.
		parcel.writeInt(if (isPaymentFailed) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
	 * when it unparcels this class.
	 */
	companion object CREATOR : Parcelable.Creator<ProductLimit> {
		override fun createFromParcel(parcel: Parcel): ProductLimit {
			return ProductLimit(parcel)
		}

		override fun newArray(size: Int): Array<ProductLimit?> {
			return arrayOfNulls(size)
		}
	}
}
