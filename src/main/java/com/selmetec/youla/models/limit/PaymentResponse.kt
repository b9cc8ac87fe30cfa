/*
 * Holds a title, a description and a nested ProductLimit that Gson fills from their JSON names,
 * and makes them Parcelable. The Parcel constructor reads the two strings and then the
 * ProductLimit in the order writeToParcel writes them. The nested read passes ProductLimit's class
 * loader so that its creator can be found.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentResponse(
	@SerializedName("title")
	val title: String,
	@SerializedName("description")
	val description: String,
	@SerializedName("product_limit")
	val limit: ProductLimit
) : Parcelable {
	constructor(source: Parcel) : this(
		source.readString()!!,
		source.readString()!!,
		source.readParcelable<ProductLimit>(ProductLimit::class.java.classLoader)!!
	)

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(description)
		// The nested limit is written with flags 0, not with the flags passed in here.
		writeParcelable(limit, 0)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentResponse> =
			object : Parcelable.Creator<PaymentResponse> {
				override fun createFromParcel(source: Parcel): PaymentResponse =
					PaymentResponse(source)

				override fun newArray(size: Int): Array<PaymentResponse?> =
					arrayOfNulls(size)
			}
	}
}
