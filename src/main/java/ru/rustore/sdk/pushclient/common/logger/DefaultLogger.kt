/*
 * Logger that discards every message at every level. Only createLogger does work: it builds child
 * loggers whose tags are joined with a colon.
 */
package ru.rustore.sdk.pushclient.common.logger

/**
 * Это дефолтный логгер который не пишет в Логкат
 */
internal class DefaultLogger(
    private val tag: String? = null,
) : Logger {
    override fun debug(message: String, throwable: Throwable?) {
    }

    override fun verbose(message: String, throwable: Throwable?) {
    }

    override fun warn(message: String, throwable: Throwable?) {
    }

    override fun info(message: String, throwable: Throwable?) {
    }

    override fun createLogger(tag: String): Logger {
        // For example, tag "a" with child "b" gives "a:b". A logger without a tag passes the child
        // tag through as is.
        val resultTag = if (this.tag != null) {
            "${this.tag}:$tag"
        } else {
            tag
        }
        return DefaultLogger(resultTag)
    }

    override fun error(message: String, throwable: Throwable?) {
    }


}
