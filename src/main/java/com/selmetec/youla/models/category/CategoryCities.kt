/*
 * Carries a list of city entities, three strings and a list of categories across Android Parcel
 * boundaries. writeToParcel writes each list as a count followed by its elements, and
 * Creator.createFromParcel reads every field back in the same order, so a change to either side
 * must be mirrored in the other. The CREATOR field exposes the Creator to the framework.
 */
package com.selmetec.youla.models.category

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selmetec.youla.models.entity.CityEntity

@Keep
data class CategoryCities(
	val cityEntities: List<CityEntity>,
	val title: String,
	val guild: String,
	val subMessage: String,
	val cities: List<Category>
): Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The size prefix tells createFromParcel how many elements to read, e.g. 2 means two
		// readParcelable calls.
		dest.writeInt(cityEntities.size)
		cityEntities.forEach {
			dest.writeParcelable(it, flags)
		}
		dest.writeString(title)
		dest.writeString(guild)
		dest.writeString(subMessage)
		dest.writeInt(cities.size)
		cities.forEach {
			dest.writeParcelable(it, flags)
		}
	}

	class Creator : Parcelable.Creator<CategoryCities> {
		override fun createFromParcel(parcel: Parcel): CategoryCities {
			val citySize = parcel.readInt()
			val cityEntities = ArrayList<CityEntity>(citySize)
			var i = 0
			while (i < citySize) {
				// The CategoryCities class loader is used for both element types.
				cityEntities.add(parcel.readParcelable(CategoryCities::class.java.classLoader))
				i++
			}
			val title = parcel.readString()
			val guild = parcel.readString()
			val subMessage = parcel.readString()
			val categoriesSize = parcel.readInt()
			val categories = ArrayList<Category>(categoriesSize)
			i = 0
			while (i < categoriesSize) {
				categories.add(parcel.readParcelable(CategoryCities::class.java.classLoader))
				i++
			}
			// The category list read from the parcel is stored in the cities property.
			return CategoryCities(
				cityEntities = cityEntities,
				title = title,
				guild = guild,
				subMessage = subMessage,
				cities = categories)
		}

		override fun newArray(size: Int): Array<CategoryCities?> {
			return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<CategoryCities> = Creator()
	}
}
