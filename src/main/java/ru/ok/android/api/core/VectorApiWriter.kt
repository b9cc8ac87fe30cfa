/*
 * Writes one vector value built from a sequence of strings.
 */
package ru.ok.android.api.core

import java.io.IOException

interface VectorApiWriter {
	@Throws(IOException::class)
	fun vectorValue(values: Iterable<String>)
}
