/*
 * Property delegate for non-null values that needs an initial value. A read returns the cache, and
 * each write stores the value and calls notifyChange on the owner, which refreshes every binding
 * of that object.
 */
package ru.albenix.amru.utils

import androidx.databinding.BaseObservable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservablePropertyNotNull<T : Any>(initialVal: T) : BaseObservable(), ReadWriteProperty<BaseObservable, T>, Serializable {

    private var cache: T = initialVal

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T {
        return cache
    }

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        cache = value
        thisRef.notifyChange()
    }
}
