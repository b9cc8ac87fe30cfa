/*
 * Contract for a closeable source that has a string key and emits channel inputs as a Flowable
 * stream.
 */
package com.selmetec.youla.channels.input

import com.selmetec.youla.domain.channels.input.ChanelInput
import io.reactivex.Flowable
import java.io.Closeable

interface ChanelInputProvider : Closeable {
    fun key(): String
    fun input(): Flowable<ChanelInput>
}
