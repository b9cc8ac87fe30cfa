// Stand-in for the maker's SDK preference field com.vk.core.preference.fields.NumberPrefProperty: a Long kept under one key of a named preference file.
package com.vk.core.preference.fields

import com.vk.core.preference.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NumberPrefProperty(
    private val prefName: String,
    private val key: String,
    private val defaultValue: Long = 0L,
) : ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        Preference.getNumber(prefName, key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        Preference.set(prefName, key, value)
    }
}
