/*
 * A HandlerThread, at background priority by default, that publishes its Looper through a
 * BehaviorSubject once prepared. Later subscribers still receive it, and nothing is emitted before
 * start().
 */
package com.selmetec.youla.utils

import android.os.HandlerThread
import android.os.Looper
import android.os.Process

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ServiceThread(name: String, priority: Int = Process.THREAD_PRIORITY_BACKGROUND) : HandlerThread(name, priority) {

    private val backgroundLooper = BehaviorSubject.create<Looper>()

    fun backgroundLooper(): Observable<Looper> = backgroundLooper

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        looper?.let { backgroundLooper.onNext(it) }
    }
}
