/*
 * Reads and writes Parcelable and String intent extras, choosing the typed API 33 getter or the
 * older untyped one by SDK level. The require variants throw NullPointerException when the extra
 * is missing, while the opt and get variants return null. The overloads without a key use T's
 * simple name, matching putExtra(value). A value written that way is read back by
 * getParcelableExtra<T>() or requireParcelableExtra<T>() only with the same type.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.optParcelableExtra(
    name: String,
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableExtra(name, T::class.java)
} else {
    getParcelableExtra(name)
}

inline fun <reified T : Parcelable> Intent.requireParcelableExtra(
    key: String,
): T = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableExtra(key, T::class.java)!!
} else {
    getParcelableExtra<T>(key)!!
}

fun Intent.requireStringExtra(
    key: String,
): String = getStringExtra(key)!!

inline fun <reified T : Parcelable> Intent.requireParcelableExtra(): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(T::class.simpleName, T::class.java)!!
    } else {
        getParcelableExtra<T>(T::class.simpleName)!!
    }

inline fun <reified T : Parcelable> Intent.getParcelableExtra(): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(T::class.simpleName, T::class.java)
    } else {
        getParcelableExtra<T>(T::class.simpleName)
    }

inline fun <reified T : Parcelable> Intent.putExtra(value: T) {
    putExtra(T::class.simpleName, value)
}
