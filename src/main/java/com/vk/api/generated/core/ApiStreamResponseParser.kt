/*
 * Reads a raw response stream into a RootResponseDto holding the typed response beside its error
 * fields.
 */
package com.vk.api.generated.core

import java.io.InputStream

interface ApiStreamResponseParser<T> { fun parseResponse(streamReader: InputStream): RootResponseDto<T> }
