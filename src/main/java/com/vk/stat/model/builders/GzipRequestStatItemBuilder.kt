/*
 * Measures gzip encoding of one API request and turns the result into a dev-null stat item. The
 * start time is taken when the builder is created. addEncodedContentLength then records the
 * encoded size and the elapsed time. build() copies everything into a TypeDevNullItem under the
 * GZIP_ENCODE_STAT key.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.scheme.SchemeStat

class GzipRequestStatItemBuilder(
    private val isEncodingEnabled: Boolean,
    private val apiMethodName: String,
    private val networkType: String,
    private val rawContentLength: Long
) {

    private val savedStartedAt = System.nanoTime()
    /**
     * -1 means not measured. It is kept when encoding is disabled or when addEncodedContentLength
     * is never called.
     */
    private var timeSpentInGzipMicroSec = -1L
    private var gzipContentLength = -1L

    fun startSendingRequest() {
        System.nanoTime()
    }

    fun addEncodedContentLength(encodedContentLength: Long): GzipRequestStatItemBuilder = apply {
        // Nanoseconds are divided by 1000 to get microseconds. For example, 2,500,000 ns since
        // construction is recorded as 2500.
        this.timeSpentInGzipMicroSec = if (isEncodingEnabled) (System.nanoTime() - savedStartedAt) / 1000L else -1L
        this.gzipContentLength = encodedContentLength
    }

    /**
     * The Long fields are narrowed with toInt. A -1 placeholder stays -1, so an unmeasured size or
     * time reaches the item unchanged.
     */
    fun build(sendingTimeMillis: Long, clientType: String) = SchemeStat.TypeDevNullItem(
        DevNullEventKey.GZIP_ENCODE_STAT.eventName,
        apiMethod = apiMethodName,
        contentLength = rawContentLength.toInt(),
        networkType = networkType,
        encodedContentLength = gzipContentLength.toInt(),
        gzipEnabled = isEncodingEnabled.toString(),
        timeSpentInGzipMicroSec = timeSpentInGzipMicroSec.toInt(),
        clientType = clientType,
        timeSpentInHttpCallMicroSec = sendingTimeMillis.toInt()
    )
}
