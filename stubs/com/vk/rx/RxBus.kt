// Stand-in for the VK core SDK's com.vk.rx.RxBus: an in-process event bus over an RxJava subject.
package com.vk.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class RxBus<T : Any> {

    private val subject: Subject<T> = PublishSubject.create<T>().toSerialized()

    val events: Observable<T>
        get() = subject

    fun publishEvent(event: T) {
        subject.onNext(event)
    }

    companion object {
        /** The process-wide bus for events of any type. */
        @JvmStatic
        val instance: RxBus<Any> = RxBus()
    }
}
