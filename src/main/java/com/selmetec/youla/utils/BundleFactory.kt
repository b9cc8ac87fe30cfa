/*
 * Packs a Parcelable into a Bundle under its class's simple name; subclasses read it back through
 * getAsObject.
 */
package com.selmetec.youla.utils

import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KClass

abstract class BundleFactory() {

    fun create(obj: Any): Bundle {
        val args = Bundle()
        // A non-Parcelable object yields an empty Bundle.
        if (obj is Parcelable) {
            args.putParcelable(obj::class.simpleName, obj)
        }
        return args
    }

    abstract fun <T> getAsObject(args: Bundle, clazz: KClass<*>): T
}
