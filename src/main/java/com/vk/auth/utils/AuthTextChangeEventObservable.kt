/*
 * Turns a TextView's text edits into an RxJava Observable of AuthTextChangeEvent. Each
 * subscription creates its own TextListener, hands it to the observer as its Disposable, and then
 * registers it on the view. onTextChanged forwards each edit until disposal, and disposing removes
 * the watcher through MainThreadDisposable. Unless skipInitialValue was called first, the current
 * text is emitted once right after subscribing, with zero offsets.
 */
package com.vk.auth.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Simple text change listener
 */
internal class AuthTextChangeEventObservable(private val view: TextView) : Observable<AuthTextChangeEvent>() {

    private var initialValueSkipped: Boolean = false

    /**
     * Must be called before subscribe, and it affects every later subscription because the flag is
     * never reset.
     */
    fun skipInitialValue(): AuthTextChangeEventObservable {
        initialValueSkipped = true
        return this
    }

    override fun subscribeActual(observer: Observer<in AuthTextChangeEvent>) {
        val listener = TextListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
        if (!initialValueSkipped) {
            observer.onNext(AuthTextChangeEvent(view, view.text, 0, 0, 0))
        }
    }

    internal class TextListener(private val view: TextView, private val observer: Observer<in AuthTextChangeEvent>) : MainThreadDisposable(), TextWatcher {

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Edits can arrive after dispose until onDispose has removed the watcher, so they are
            // dropped here.
            if (!isDisposed) {
                observer.onNext(AuthTextChangeEvent(view, s, start, before, count))
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

}
