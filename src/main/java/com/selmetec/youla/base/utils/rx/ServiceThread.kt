/*
 * Runs a HandlerThread whose Looper, once prepared on that thread, goes into a BehaviorSubject, so
 * subscribers arriving before or after start still receive it.
 */
package com.selmetec.youla.base.utils.rx

import android.os.HandlerThread
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ServiceThread(name: String, priority: Int = 10): HandlerThread(name, priority) {
    private val looperSubject = BehaviorSubject.create<Looper>()

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        looper?.let { looperSubject.onNext(it) }
    }

    fun backgroundLooper(): Observable<Looper> = looperSubject
}
