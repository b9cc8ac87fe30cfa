/*
 * Holds a store form's validation errors: field errors keyed by field slug, plus a set of image
 * errors. Both containers are concurrent collections, so they can be read and changed from
 * different threads. Writing to a Parcel stores a count and then the entries for the map, and then
 * the same for the set; the Parcel constructor reads them back in that exact order, so both must
 * change together.
 */
package com.selmetec.youla.store.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.domain.model.field.FieldError
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Структура данных, хранящая в себе ошибки валидации
 */
class StoreValidationErrors(
    val validationErrorsMap: ConcurrentHashMap<String, FieldError> = ConcurrentHashMap(),
    private val validationErrorImagesIds: CopyOnWriteArraySet<FieldError> = CopyOnWriteArraySet(),
) : Parcelable {

    /**
     * Delegates to the no-argument primary constructor so both collections start empty and are
     * filled from the parcel; the non-null assertions throw if a key or map value comes back null.
     */
    constructor(parcel: Parcel) : this() {
        repeat(parcel.readInt()) {
            val key = parcel.readString()!!
            val value = parcel.readParcelable<FieldError>(FieldError::class.java.classLoader)!!
            validationErrorsMap[key] = value
        }
        repeat(parcel.readInt()) {
            validationErrorImagesIds.add(parcel.readParcelable(FieldError::class.java.classLoader))
        }
    }

    /**
     * Recomputed on every read, and image errors whose id is null or blank are left out.
     */
    val validationErrorImageIds: List<String> get() = validationErrorImagesIds.collectNonBlankIds()

    fun addImageId(error: FieldError) {
        validationErrorImagesIds.add(error)
    }

    fun firstImageIdOrNull(): FieldError? = validationErrorImagesIds.firstOrNull()

    fun removeByFieldSlug(slug: String) {
        validationErrorsMap.remove(slug)
    }

    fun removeByImageId(id: String) {
        validationErrorImagesIds.removeById(id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(validationErrorsMap.size)
        validationErrorsMap.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeParcelable(value, 0)
        }
        parcel.writeInt(validationErrorImagesIds.size)
        validationErrorImagesIds.forEach { imageId ->
            parcel.writeParcelable(imageId, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreValidationErrors> {
        override fun createFromParcel(parcel: Parcel): StoreValidationErrors {
            return StoreValidationErrors(parcel)
        }

        override fun newArray(size: Int): Array<StoreValidationErrors?> {
            return arrayOfNulls(size)
        }
    }
}
