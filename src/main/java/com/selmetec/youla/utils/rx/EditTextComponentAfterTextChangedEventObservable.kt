/*
 * Turns after-text-changed callbacks of a LabelEditTextComponent into an Observable of
 * AfterTextChange events. Each subscription creates its own TextWatcher, which also serves as the
 * observer's Disposable. It is handed to the observer before it is attached to the view, and
 * disposing it removes it from the view again. getInitialValue supplies an event built from the
 * view's current editable text.
 */
package com.selmetec.youla.utils.rx

import android.text.Editable
import android.text.TextWatcher

import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.presentation.events.YUIEvent

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class EditTextComponentAfterTextChangedEventObservable(
    private val view: LabelEditTextComponent
): InitialValueObservable<YUIEvent.AfterTextChange>() {

    override fun subscribeListener(observer: Observer<in YUIEvent.AfterTextChange>) {
        val listener = EditTextAfterTextChangedListener(view, observer)
        // onSubscribe runs before the watcher is attached, so the observer holds its Disposable
        // before any text callback can reach it.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun getInitialValue(): YUIEvent.AfterTextChange = YUIEvent.AfterTextChange(view.editableText)

    private class EditTextAfterTextChangedListener(
        private val view: LabelEditTextComponent,
        private val observer: Observer<in YUIEvent.AfterTextChange>
    ): MainThreadDisposable(), TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Drops callbacks that arrive after disposal but before onDispose has removed the
            // watcher from the view.
            if (!isDisposed) {
                observer.onNext(YUIEvent.AfterTextChange(s))
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    }
}
