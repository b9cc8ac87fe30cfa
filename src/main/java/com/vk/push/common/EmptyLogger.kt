/*
 * A no-op Logger that drops the messages at every level.
 */
package com.vk.push.common

class EmptyLogger : Logger {

    override fun verbose(message: String, throwable: Throwable?) = Unit

    override fun debug(message: String, throwable: Throwable?) = Unit

    override fun info(message: String, throwable: Throwable?) = Unit

    override fun warn(message: String, throwable: Throwable?) = Unit

    override fun error(message: String, throwable: Throwable?) = Unit

    /**
     * Returns itself, so child loggers share this instance and carry no tag.
     */
    override fun createLogger(tag: String): Logger = this

}
