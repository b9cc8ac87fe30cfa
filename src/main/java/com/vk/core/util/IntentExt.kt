/*
 * Provides an Activity property delegate backed by an intent extra under a tag, falling back to a
 * default value when the extra is absent.
 */
package com.vk.core.util

import android.app.Activity
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> extra(tag: String, defaultValue: T) = object : ReadWriteProperty<Activity, T> {
    // Holds a value that was set while the activity had no intent.
    var temp: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return when (val value = thisRef.intent?.extras?.get(tag)) {
            // With no extra present, a value kept in temp takes precedence over defaultValue.
            null -> temp ?: return defaultValue
            else -> {
                temp?.let {
                    setValue(thisRef, property, it)
                }
                (value as T)
            }
        }
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        when (thisRef.intent) {
            null -> temp = value
            else -> {
                temp = null
                thisRef.intent.putExtras(bundleOf(tag to value))
            }
        }
    }
}
