/*
 * Debug writer contract: a debug flag plus skipping the current value.
 */
package ru.ok.android.api.debug

import java.io.IOException

@Suppress("unused")
interface DebugApiWriter {
	val isDebug: Boolean

	@Throws(IOException::class, UnsupportedOperationException::class)
	fun omitValue()
}
