/*
 * Abstracts a source of one identifier string, and that string may be null.
 */
package ru.pelraro.libverify.platform.gcm

interface IDv2ProviderService {
    fun get(): String?
}
