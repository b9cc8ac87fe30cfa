/*
 * Base dialog fragment that gains disposable tracking and event handling through delegation, and
 * calls the delegated clearAll before the parent's onDestroyView runs.
 */
package com.selmetec.youla.fragments

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl

abstract class BaseDialogFragment : DialogFragment(),
        DisposableDelegate by DisposableDelegateImpl(),
        EventsDelegate by EventsDelegateImpl(){

    override fun onDestroyView() {
        clearAll()
        super.onDestroyView()
    }
}
