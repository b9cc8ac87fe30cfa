/*
 * Property delegate that keeps a nullable cached value. Each write stores the value and calls
 * notifyChange on the owning BaseObservable, which refreshes all of that owner's bindings. A read
 * returns the cache cast to T.
 */
package ru.albenix.amru.utils

import androidx.databinding.BaseObservable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableProperty<T>(initialVal: T? = null) : BaseObservable(), ReadWriteProperty<BaseObservable, T>, Serializable {

    private var cache: T? = initialVal

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T {
        return cache as T
    }

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        cache = value
        thisRef.notifyChange()
    }
}
