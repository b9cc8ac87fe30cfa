/*
 * Turns before-text-changed callbacks of a TextView into an Observable of BeforeTextChange events
 * carrying the text and the start, count and after arguments. Every subscription registers its own
 * TextWatcher, which doubles as the Disposable handed to onSubscribe first. Disposing it removes
 * it from the view.
 */
package com.selmetec.youla.utils.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.presentation.events.YUIEvent

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewBeforeTextChangeEventObservable(
    private val view: TextView
) : InitialValueObservable<YUIEvent.BeforeTextChange>() {

    override fun subscribeListener(observer: Observer<in YUIEvent.BeforeTextChange>) {
        val listener = TextViewBeforeTextChangedListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    /**
     * The initial event describes no edit, so start, count and after are all zero.
     */
    override fun getInitialValue(): YUIEvent.BeforeTextChange = YUIEvent.BeforeTextChange(view.text, 0, 0, 0)

    private class TextViewBeforeTextChangedListener(
        private val view: TextView,
        private val observer: Observer<in YUIEvent.BeforeTextChange>
    ) : MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Ignores callbacks that arrive between disposal and the watcher's removal.
            if (!isDisposed) {
                observer.onNext(YUIEvent.BeforeTextChange(s, start, count, after))
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
