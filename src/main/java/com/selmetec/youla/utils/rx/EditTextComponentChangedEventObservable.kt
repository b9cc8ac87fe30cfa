/*
 * Turns on-text-changed callbacks of a LabelEditTextComponent into an Observable of TextChange
 * events holding the text as a String and a count. Each subscription attaches its own TextWatcher,
 * which is also the observer's Disposable and is passed to onSubscribe before it is registered.
 * Disposing it unregisters it.
 */
package com.selmetec.youla.utils.rx

import android.text.Editable
import android.text.TextWatcher

import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.presentation.events.YUIEvent

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class EditTextComponentChangedEventObservable(
    private val view: LabelEditTextComponent
) : InitialValueObservable<YUIEvent.TextChange>() {
    
    override fun subscribeListener(observer: Observer<in YUIEvent.TextChange>) {
        val listener = EditTextTextChangedListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    /**
     * The initial count is the whole text length, while later events carry the number of
     * characters just inserted. For example, the text "abc" gives count 3 here, but typing "c"
     * after "ab" emits "abc" with count 1.
     */
    override fun getInitialValue(): YUIEvent.TextChange = YUIEvent.TextChange(view.text.toString(), view.text.length)

    private class EditTextTextChangedListener (
        private val view: LabelEditTextComponent,
        private val observer: Observer<in YUIEvent.TextChange>
    ) : MainThreadDisposable(), TextWatcher {

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Skips callbacks that arrive after disposal but before onDispose has removed the
            // watcher.
            if (!isDisposed) {
                observer.onNext(YUIEvent.TextChange(text.toString(), count))
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }
}
