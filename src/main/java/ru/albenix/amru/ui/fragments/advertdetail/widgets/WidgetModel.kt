/*
 * Holds one widget's data and existence flag, and emits snapshots through a serialized
 * BehaviorSubject that replays the latest to new observers.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class WidgetModel<T>(
    var model: T?,
    var exists: Boolean?
) {

    private val updates: Subject<WidgetModel<T>> =
        BehaviorSubject.create<WidgetModel<T>>().toSerialized()

    fun notifyChanges() {
        // A new wrapper freezes the current field values for observers.
        updates.onNext(WidgetModel(model, exists))
    }

    fun clear() {
        model = null
        exists = null
        notifyChanges()
    }

    fun observeUpdates(): Observable<WidgetModel<T>> = updates.hide()
}
