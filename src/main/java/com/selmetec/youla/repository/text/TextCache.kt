/*
 * Stores text per group id, with an expiry time given on each write.
 */
package com.selmetec.youla.repository.text

interface TextCache {
    fun clear(groupId: String)
    fun contains(groupId: String): Boolean
    fun getText(groupId: String): String
    fun setText(groupId: String, text: String, expire: Long)
}
