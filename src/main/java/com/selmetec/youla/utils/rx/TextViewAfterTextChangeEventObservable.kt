/*
 * Turns after-text-changed callbacks of a plain TextView into an Observable of AfterTextChange
 * events. Each subscription attaches a separate TextWatcher that is also the observer's
 * Disposable. It is given to onSubscribe before registration and removed from the view when
 * disposed. getInitialValue wraps the view's current editable text.
 */
package com.selmetec.youla.utils.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.presentation.events.YUIEvent

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewAfterTextChangeEventObservable(
    private val view: TextView
) : InitialValueObservable<YUIEvent.AfterTextChange>() {
    
    override fun subscribeListener(observer: Observer<in YUIEvent.AfterTextChange>) {
        val listener = TextViewAfterTextChangedListener(view, observer)
        // The observer receives its Disposable before any text callback can reach it.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun getInitialValue(): YUIEvent.AfterTextChange = YUIEvent.AfterTextChange(view.editableText)

    private class TextViewAfterTextChangedListener(
        private val view: TextView,
        private val observer: Observer<in YUIEvent.AfterTextChange>
    ) : MainThreadDisposable(), TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Ignores callbacks that arrive between disposal and the watcher's removal.
            if (!isDisposed) {
                observer.onNext(YUIEvent.AfterTextChange(s))
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
