package com.selmetec.youla.wallet.common.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 *
 * Абстрактный [DefaultBottomSheetDialogFragment], который показывает свою view
 * в развёрнутом [BottomSheetDialog] и сам обрабатывает back-кнопку.
 *
 * @param layoutResId - Это layoutresId, который устанавливается на dialog [BottomSheetDialog]
 *
 * */

abstract class WalletBottomSheetKeyboardFragment(
    @LayoutRes private val layoutResId: Int
) : DefaultBottomSheetDialogFragment(), EventsDelegate by EventsDelegateImpl(), DisposableDelegate by DisposableDelegateImpl() {

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent before the dialog exists, so subclasses can bind the view first;
        // root layout params are dropped.
        val view = View.inflate(requireContext(), layoutResId, null)
        onDialogViewCreated(view, savedInstanceState)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                setContentView(view)
                behavior.apply {
                    // Opens fully expanded, and skipCollapsed makes a hide go straight to hidden
                    // rather than collapsed.
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.isFitToContents = true
                    this.skipCollapsed = true
                }
            }
            .also { onDialogReady() }
            .apply {
                // Back is routed here because onDialogReady turns off cancel, which blocks the
                // dialog's default back handling.
                this.setOnKeyListener { dialog, keyCode, event ->
                    return@setOnKeyListener handleBackKey(dialog, keyCode, event)
                }
            }
    }

    /**
     * Вызывается с view, созданной из layoutResId, до того
     * как она будет установлена внутрь [BottomSheetDialog]
     * */

    abstract fun onDialogViewCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Вызывается после [BottomSheetBehavior] и [BottomSheetDialog]
     * инициализированы
     * */

    open fun onDialogReady() {
        // Stops both outside touches and back from cancelling the dialog; an override without
        // super keeps them cancelling.
        isCancelable = false
    }

    /**
     * Вызывается после отпускания back-кнопки, пока dialog в фокусе.
     * Изначально, dialog всегда закрывается. Можно добавить custom-логику
     *
     * Super-call требуется, чтобы dialog закрывался
     * */

    @CallSuper
    open fun onDialogBackPressed() {
        dismiss()
    }

    private fun handleBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (event.action) {
                // Only the release is consumed; the press returns false and so reaches the
                // dialog's default handling.
                KeyEvent.ACTION_UP -> {
                    onDialogBackPressed()
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        clearAll()
        super.onDestroy()
    }
}
