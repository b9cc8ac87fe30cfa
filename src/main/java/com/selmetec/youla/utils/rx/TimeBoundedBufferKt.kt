@file:JvmName("TimeBoundedBufferKt")

package com.selmetec.youla.utils.rx

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

// буфер закрывается, когда приходит задержанная копия элемента; пустые буферы отбрасываются
fun <T> Flowable<T>.timeBoundedBuffer(bounds: Long = 250): Flowable<List<T>>
        = this.buffer(
            this.onBackpressureDrop()
                .concatMap { Flowable.just(it).delay(bounds, TimeUnit.MILLISECONDS) }
        )
            .filter { it.isNotEmpty() }
