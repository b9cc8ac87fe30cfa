/*
 * Abstract dialog base that takes its disposable and event handling from delegate instances built
 * per fragment, and calls clearAll whenever its view is destroyed.
 */
package com.selmetec.youla.presentation.fragment

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl

abstract class BaseDialogFragment : DialogFragment(), DisposableDelegate by DisposableDelegateImpl(),
    EventsDelegate by EventsDelegateImpl() {

    override fun onDestroyView() {
        // Runs before the superclass teardown on every view destruction, so cleanup repeats each
        // time the view is recreated instead of waiting for the fragment itself to end.
        clearAll()
        super.onDestroyView()
    }
}
