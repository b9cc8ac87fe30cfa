package com.ixrevan.log.logger

/**
 * A log of five levels; a message may carry a throwable.
 */
interface Logger {
    fun d(tag: String, message: String = "", throwable: Throwable? = null)
    fun e(tag: String, message: String = "", throwable: Throwable? = null)
    fun i(tag: String, message: String = "", throwable: Throwable? = null)
    fun v(tag: String, message: String = "", throwable: Throwable? = null)
    fun w(tag: String, message: String = "", throwable: Throwable? = null)

    companion object {
        /** The letter of each android.util.Log priority, as in "E/Tag: message". */
        val SEVERITY_LETTER: Map<Int, Char> = mapOf(
            android.util.Log.VERBOSE to 'V',
            android.util.Log.DEBUG to 'D',
            android.util.Log.INFO to 'I',
            android.util.Log.WARN to 'W',
            android.util.Log.ERROR to 'E',
            android.util.Log.ASSERT to 'A'
        )
    }
}
