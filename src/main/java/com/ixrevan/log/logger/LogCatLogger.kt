/*
 * Implements every Logger level as an empty method, so any message given to this object is
 * discarded.
 */
package com.ixrevan.log.logger

internal object LogCatLogger : Logger {

    override fun d(tag: String, message: String, throwable: Throwable?) {
        //no-op
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        //no-op
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        //no-op
    }

    override fun v(tag: String, message: String, throwable: Throwable?) {
        //no-op
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        //no-op
    }
}
