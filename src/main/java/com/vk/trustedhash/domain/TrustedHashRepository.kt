/*
 * Declares storage of string entries: list, save, delete one, clear all.
 */
package com.vk.trustedhash.domain

interface TrustedHashRepository {

    fun getAll(): List<String>

    fun clearAll()

    fun save(info: String)

    fun delete(info: String?)
}
