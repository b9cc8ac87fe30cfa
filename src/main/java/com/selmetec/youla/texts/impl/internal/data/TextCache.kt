/*
 * Shared contract for the per-group JSON text stores that the repository checks, reads, writes and
 * wipes.
 */
package com.selmetec.youla.texts.impl.internal.data

internal interface TextCache {

    fun clear(groupId: String)
    fun contains(groupId: String): Boolean
    fun getText(groupId: String): String
    fun reset()
    fun setText(groupId: String, text: String, expire: Long)

}
