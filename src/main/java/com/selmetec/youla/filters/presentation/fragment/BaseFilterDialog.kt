/*
 * Bottom-sheet base for filter dialogs that wires a header reset action and an apply button.
 * Subclasses supply views, validation, a default check, reset and the result object. On apply, a
 * valid result is published on result and the dialog closes; otherwise handleInvalid runs.
 * Subclasses call onFilterValueChanged so the reset action is enabled only when values differ from
 * the default.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import com.selmetec.youla.bottom_sheets.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.FilterDialogResult

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

abstract class BaseFilterDialog(
    title: String,
    private val showResetButton: Boolean
) : ParallaxBottomSheetDialogFragment(title) {
    /**
     * PublishProcessor replays nothing, so only subscribers present at apply time receive the
     * result.
     */
    private val resultPublisher = PublishProcessor.create<FilterDialogResult>()
    val result: Flowable<FilterDialogResult> = resultPublisher

    private var reset_tv: TextView? = null

    abstract fun prepareViews(root: View)
    abstract fun isValid(): Boolean
    abstract fun isDefault(): Boolean
    abstract fun handleInvalid()
    abstract fun handleReset()
    abstract fun buildResult(): FilterDialogResult

    override fun onDialogCreated(v: View, dialog: Dialog) {
        reset_tv = dialog.findViewById(R.id.header_action_tv)
        reset_tv?.isVisible = showResetButton
        reset_tv?.setOnClickListener {
            handleReset()
        }
        reset_tv?.isVisible = showResetButton
        reset_tv?.setText(R.string.reset)
        v.findViewById<Button>(R.id.apply_btn).run {
            setText(R.string.show_adverts)
            setOnClickListener {
                // The result is built and published before dismiss, so listeners see it while the
                // dialog still exists.
                if (isValid()) {
                    resultPublisher.onNext(buildResult())
                    dismiss()
                } else {
                    handleInvalid()
                }
            }
        }
        // Runs last, after reset_tv is bound, so a subclass calling onFilterValueChanged during
        // setup already updates the reset action.
        prepareViews(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        reset_tv = null
    }

    /**
     * Does nothing once the view is destroyed, because reset_tv is then null.
     */
    fun onFilterValueChanged() {
        reset_tv?.isEnabled = !isDefault()
    }
}
