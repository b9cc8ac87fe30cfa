@file:JvmName("StorageServiceKt")

package com.vk.superapp.api.generated.storage

/**
 * Creates a [StorageService] that uses the interface's default method implementations.
 */
public fun StorageService(): StorageService = object : StorageService {
}
