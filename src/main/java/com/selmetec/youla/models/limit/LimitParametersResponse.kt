/*
 * Holds the categories and geo types that Gson fills from their JSON names, and lets them travel
 * between Android components as a Parcelable. The Parcel constructor reads the two typed lists in
 * the same order that writeToParcel writes them, so the two must change together.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.CategoryEntity
import com.google.gson.annotations.SerializedName

data class LimitParametersResponse(
	@SerializedName("categories")
	val categories: List<CategoryEntity>,
	@SerializedName("geo_types")
	val geoTypes: List<GeoType>
) : Parcelable {
	/**
	 * The !! makes a list that comes back from the Parcel as null throw instead of building an
	 * instance.
	 */
	constructor(source: Parcel) : this(
		source.createTypedArrayList(CategoryEntity.CREATOR)!!,
		source.createTypedArrayList(GeoType.CREATOR)!!
	)

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeTypedList(categories)
		writeTypedList(geoTypes)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LimitParametersResponse> =
			object : Parcelable.Creator<LimitParametersResponse> {
				override fun createFromParcel(source: Parcel): LimitParametersResponse =
					LimitParametersResponse(source)

				override fun newArray(size: Int): Array<LimitParametersResponse?> =
					arrayOfNulls(size)
			}
	}
}
