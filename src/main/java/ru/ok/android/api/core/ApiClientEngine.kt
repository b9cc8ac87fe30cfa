/*
 * Executes a typed API request under a config and returns its result.
 */
package ru.ok.android.api.core

import java.io.IOException

interface ApiClientEngine {
	@Throws(IOException::class, ApiException::class)
	fun <T> execute(request: ApiExecutableRequest<T>, config: ApiConfig): T
}
