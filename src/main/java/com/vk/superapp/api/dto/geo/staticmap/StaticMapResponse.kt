/*
 * Carries a static map response as raw bytes.
 */
package com.vk.superapp.api.dto.geo.staticmap

class StaticMapResponse(val byteArray: ByteArray)
