/*
 * Holds a lifecycle-scoped DI context and runs the stored callback, if any, when the ViewModel is
 * cleared.
 */
package com.vk.di.internal.context.android

import androidx.lifecycle.ViewModel
import com.vk.di.internal.context.DiContextInternal

internal class DiContextViewModel : ViewModel() {

    var diContext: DiContextInternal? = null
    var onClearedCallback: (() -> Unit)? = null

    override fun onCleared() {
        onClearedCallback?.invoke()
    }
}
