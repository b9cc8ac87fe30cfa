package ru.pelraro.libverify.platform.huawei.integrity

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set when the advertising id must not be read (the user or the app blocked it); then no id is
 * queried.
 */
object AdvertisingIdBlock {
    val blocked = AtomicBoolean(false)
}
