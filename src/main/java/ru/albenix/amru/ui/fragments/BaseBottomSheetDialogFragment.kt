/*
 * A base bottom-sheet dialog that delegates UIExecutorDelegate to an injected UIExecutor and
 * registers that executor and a CallbackHolder as lifecycle observers. Property delegates for
 * saved instance state come from the shared InstanceState. Between onCreate and onDestroy the
 * dialog registers itself with its target fragment when that fragment is a DialogKeeper.
 * setupExpanded opens the sheet fully expanded.
 */
package ru.albenix.amru.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import clearnet.android.CallbackHolder

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.am.kutils.service.InstanceState
import ru.am.kutils.service.InstanceStateProvider
import ru.am.kutils.service.UIExecutor
import ru.am.kutils.service.UIExecutorDelegate
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.DialogKeeper
import ru.albenix.amru.utils.analytics.Analytics

abstract class BaseBottomSheetDialogFragment @JvmOverloads constructor(private val state : InstanceState = InstanceState(), private val uiExecutor: UIExecutor = UIExecutor()) : BottomSheetDialogFragment(),
    UIExecutorDelegate by uiExecutor {
    /**
     * Shares uiExecutor. Pending callbacks are cleared in onDestroy before super runs.
     */
    protected val callbackHolder = CallbackHolder(uiExecutor)
    protected open val analytics: Analytics = Registry.registry().analytics

    /**
     * Registered in the constructor, so both observers see the lifecycle from its start.
     */
    init {
        with(lifecycle) {
            addObserver(uiExecutor)
            addObserver(callbackHolder)
        }
    }

    /**
     * With a default value the property is non-null; the overloads below give nullable and
     * lateinit variants.
     */
    open fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> = state.instanceState(defaultValue)

    open fun <T> instanceState(): InstanceStateProvider.Nullable<T> = state.instanceState()

    open fun <T> lateinitInstanceState(): InstanceStateProvider.Lateinit<T> = state.lateinitInstanceState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with releaseDialog in onDestroy; nothing happens without a DialogKeeper target.
        getDialogKeeper()?.keepDialog(this)
    }

    override fun onDestroy() {
        callbackHolder.clear()
        super.onDestroy()
        getDialogKeeper()?.releaseDialog(this)
    }

    protected fun getDialogKeeper(): DialogKeeper? {
        // Null when there is no target fragment or the target is not a DialogKeeper.
        return targetFragment as? DialogKeeper
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun Dialog.setupExpanded(binding: ViewDataBinding) {
        setContentView(binding.root)
        // The design_bottom_sheet container exists only once the dialog is shown, and this
        // replaces any earlier show listener.
        setOnShowListener {
            val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
