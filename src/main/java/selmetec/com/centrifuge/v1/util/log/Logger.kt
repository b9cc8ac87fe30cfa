/*
 * Sets the logging contract, with DEBUG and the tag "YCENTRIFUGE" as defaults, and maps level
 * constants to one-letter tags.
 */
package selmetec.com.centrifuge.v1.util.log

interface Logger {

	fun log(level: Int = DEBUG, tag: String = "YCENTRIFUGE", msg: String, throwable: Throwable? = null): Unit

	/**
	 * Any level outside the five constants yields "WTF".
	 */
	fun tag(level: Int): String {
		return when (level) {
			VERBOSE -> "V"
			DEBUG -> "D"
			INFO -> "I"
			WARN -> "W"
			ERROR -> "E"
			else -> "WTF"
		}
	}

}
