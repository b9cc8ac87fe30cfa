/*
 * Generic helpers that test membership against varargs, run a block only for a non-null value, and
 * fire a callback with a property's value when there is no previous snapshot or the value differs
 * from it.
 */
package com.selmetec.youla.base.utils.ktx

import kotlin.reflect.KProperty1

fun <T> T.oneOf(vararg list: T): Boolean {
    return list.contains(this)
}

fun <T, V> T.applyIfNotNull(value: V?, block: T.(V) -> Unit): T {
    if (value != null) {
        block(value)
    }
    return this
}

fun <T, A> T.doOnChange(data: T?, prop: KProperty1<T, A>, callback: (value: A) -> Unit) {
    if (data == null) callback(prop.get(this))

    if (data != null && prop.get(this) != prop.get(data))
        callback(prop.get(this))
}
