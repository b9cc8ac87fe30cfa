// Stand-in for the maker's push SDK type com.vk.push.core.filedatastore.migration.Migration: moves a stored value from an older place or form; here a value read from the file passes through it.
package com.vk.push.core.filedatastore.migration

fun interface Migration<T> {
    fun migrate(value: T?): T?
}
