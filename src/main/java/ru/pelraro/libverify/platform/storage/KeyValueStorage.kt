/*
 * Declares a key-value store whose put, remove and clear calls return a KeyValueStorage so that
 * edits can be chained, then finished with commit or commitSync.
 */
package ru.pelraro.libverify.platform.storage

interface KeyValueStorage {
    fun putValue(key: String, value: String): KeyValueStorage
    fun putValue(key: String, value: Int): KeyValueStorage
    fun putValue(key: String, value: Long): KeyValueStorage
    fun commit()
    fun commitSync()
    fun getValue(key: String): String?
    fun getIntegerValue(key: String, defaultValue: Int?): Int?
    fun getLongValue(key: String, defaultValue: Long?): Long?
    fun removeValue(key: String): KeyValueStorage
    fun clear(): KeyValueStorage
}
