/*
 * Wraps a serialized publish subject so toggle events can be pushed from several threads;
 * subscribers receive only events published after they subscribe.
 */
package com.vk.toggle.internal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * PublishSubject for [TogglesEvent] serialization
 */
internal class FeaturePublishSubject {
    private val subject = PublishSubject.create<TogglesEvent>().toSerialized()

    val events: Observable<TogglesEvent> get() = subject

    fun publishEvent(o: TogglesEvent) {
        subject.onNext(o)
    }
}
