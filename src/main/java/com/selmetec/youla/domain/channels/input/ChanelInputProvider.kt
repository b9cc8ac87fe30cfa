/*
 * A closeable source of channel input, named by a string key.
 */
package com.selmetec.youla.domain.channels.input

import io.reactivex.Flowable
import java.io.Closeable

interface ChanelInputProvider: Closeable {
    fun key(): String
    fun input(): Flowable<ChanelInput>
}
