package com.vk.core.serialize

import android.os.Parcel

inline fun <reified T : Serializer.StreamParcelable> T.copyWithSerialization(): T {
    val parcel = Parcel.obtain()
    try {
        with(Serializer.get(parcel)) {
            writeStreamParcelable(this@copyWithSerialization)
            // Rewind so the read starts at the bytes just written.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            return readStreamParcelable(Serializer.StreamParcelable::class.java.classLoader!!)!! as T
        }
    } finally {
        // Returns the parcel to the pool even when writing or reading throws.
        parcel.recycle()
    }
}

inline fun <reified T : Serializer.StreamParcelable> createSerializer(crossinline createFromSerializer: (Serializer) -> T) =
        object : Serializer.Creator<T> {
            override fun createFromSerializer(s: Serializer): T {
                return createFromSerializer.invoke(s)
            }

            override fun newArray(size: Int): Array<T?> {
                return arrayOfNulls<T>(size)
            }
        }

/**
 * A null list becomes an empty mutable list, and null entries are dropped.
 */
fun Serializer.readNonNullStringList() = createStringArrayList()?.filterNotNull()?.toMutableList() ?: mutableListOf()

fun <T : Any?> requireField(field: String, value: T?): T {
    // Throws IllegalArgumentException naming the field when value is null.
    return requireNotNull(value) { "Deserialized value for field $field cannot be null" }
}
