/*
 * Broadcasts VkAppEvent values through an RxJava PublishSubject. Subscribers to appEventObservable
 * get only the events passed to notify after they subscribe.
 */
package com.vk.superapp.browser_events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

public class VkAppEventBus {

    private val busSubject = PublishSubject.create<VkAppEvent>()

    public val appEventObservable: Observable<VkAppEvent>
        get() = busSubject

    public fun notify(event: VkAppEvent) {
        busSubject.onNext(event)
    }
}
