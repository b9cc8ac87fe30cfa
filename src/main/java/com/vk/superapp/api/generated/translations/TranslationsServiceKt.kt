/*
 * Creates a TranslationsService that relies entirely on the interface's default method bodies.
 */
@file:JvmName("TranslationsServiceKt")

package com.vk.superapp.api.generated.translations

public fun TranslationsService(): TranslationsService {
  return object : TranslationsService {
    
  }
}
