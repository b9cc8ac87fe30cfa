/*
 * A Logger whose level methods discard every message, while createLogger builds nested tags.
 */
package com.vk.push.common

internal class DefaultLogger(private val tag: String? = null) : Logger {

    override fun verbose(message: String, throwable: Throwable?) = Unit

    override fun debug(message: String, throwable: Throwable?) = Unit

    override fun info(message: String, throwable: Throwable?) = Unit

    override fun warn(message: String, throwable: Throwable?) = Unit

    override fun error(message: String, throwable: Throwable?) = Unit

    override fun createLogger(tag: String): Logger {
        // Child tags are joined with a colon, so parent "push" and tag "net" give "push:net";
        // without a parent tag the given tag stands alone.
        val newTag = if (this.tag != null) {
            "${this.tag}:$tag"
        } else tag
        return DefaultLogger(newTag)
    }

}
