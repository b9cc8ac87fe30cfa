// Stand-in for the VK core library's com.vk.core.serialize.StreamParcelableBuffer (the maker's own SDK): copies a stream-parcelable object by writing it out and reading it back.
package com.vk.core.serialize

import android.os.Parcel

class StreamParcelableBuffer {

    fun <T : Serializer.StreamParcelable> copy(t: T?): T? {
        if (t == null) return null
        val parcel = Parcel.obtain()
        try {
            val serializer = Serializer.get(parcel)
            serializer.writeStreamParcelable(t)
            parcel.setDataPosition(0)
            return serializer.readStreamParcelable<T>(t.javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }
}
