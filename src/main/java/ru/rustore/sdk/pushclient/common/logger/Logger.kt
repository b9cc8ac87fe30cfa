/*
 * Narrows the common logger so that createLogger returns this module's Logger type.
 */
package ru.rustore.sdk.pushclient.common.logger

interface Logger : com.vk.push.common.Logger {
    override fun createLogger(tag: String): Logger
}
