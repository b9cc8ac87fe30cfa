// Stand-in for the VK core library's text change stream (com.vk.core.extensions.textChangeEvents; the maker's own SDK): the current text first, then every change, while subscribed.
@file:JvmName("TextChangeEventsExtStandIn")

package com.vk.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.vk.rx.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

fun TextView.textChangeEvents(): Observable<TextViewTextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!emitter.isDisposed) emitter.onNext(TextViewTextChangeEvent(this@textChangeEvents, s, start, before, count))
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
    emitter.onNext(TextViewTextChangeEvent(this, text, 0, 0, 0))
}
