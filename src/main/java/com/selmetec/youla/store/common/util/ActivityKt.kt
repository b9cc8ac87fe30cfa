package com.selmetec.youla.store.common.util

import android.app.Activity
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.design.component.EditTextComponent

/** Прячет клавиатуру и очищает фокус с текущей вью, если возможно, иначе вызывает фолбэк */
fun Activity.tryRequestFocus(fallback: () -> Unit) = (currentFocus as? EditTextComponent)
        ?.run {
            // Only an EditTextComponent holding focus is handled; any other focused view, or no
            // focus, runs the fallback.
            hideKeyboard()
            clearFocus()
        }
        ?: fallback()
