/*
 * Manages the change-number link of a white-label check screen. A click on the link forwards to
 * onChangePhoneButtonClicked, and each code state decides where the link is anchored and whether
 * it is shown. setErrorState hides the link while an error is active, and updateStateByCodeState
 * keeps respecting that flag for the states that show the link. With a null rootView both views
 * are null, so calls only store the flag.
 */
package com.vk.auth.verification.base.controllers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vk.auth.common.R
import com.vk.auth.verification.base.states.BaseCodeState
import com.vk.auth.verification.base.states.CodeState
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible

internal class WhiteLabelFlowController(
    rootView: View?,
    private val onChangePhoneButtonClicked: () -> Unit
) {
    private val changeNumberView = rootView?.findViewById<TextView>(R.id.white_label_flow_change_number)
    private val baseCheckContainer = rootView?.findViewById<ConstraintLayout>(R.id.base_check_container)

    /**
     * Stored so that later state updates keep the link hidden while an error is active.
     */
    private var isErrorState = false

    init {
        changeNumberView?.setOnClickListenerWithLock {
            onChangePhoneButtonClicked()
        }
    }

    fun setErrorState(isErrorState: Boolean) {
        this.isErrorState = isErrorState
        if (isErrorState) {
            changeNumberView?.setGone()
        } else {
            changeNumberView?.setVisible()
        }
    }

    fun updateStateByCodeState(codeState: BaseCodeState) {
        val isCallResetPreview = codeState is CodeState.CallResetPreview
        // Cloning copies the container's current constraints, so only the link's top anchor and
        // bias change. For a call reset preview, the link sits below the first subtitle, centred
        // with a bias of 0.5.
        if (isCallResetPreview && baseCheckContainer != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(baseCheckContainer)
            constraintSet.connect(R.id.white_label_flow_change_number, ConstraintSet.TOP, R.id.first_subtitle, ConstraintSet.BOTTOM)
            constraintSet.setHorizontalBias(R.id.white_label_flow_change_number, 0.5f)
            constraintSet.applyTo(baseCheckContainer)
        } else if (codeState !is CodeState.NotReceive && baseCheckContainer != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(baseCheckContainer)
            constraintSet.connect(R.id.white_label_flow_change_number, ConstraintSet.TOP, R.id.code_container, ConstraintSet.BOTTOM)
            if (codeState is MethodSelectorCodeState) {
                constraintSet.setHorizontalBias(R.id.white_label_flow_change_number, 0.5f)
            } else {
                constraintSet.setHorizontalBias(R.id.white_label_flow_change_number, 0f)
            }
            constraintSet.applyTo(baseCheckContainer)
        }
        // Only these seven cases can show the link, and only when no error is active. Other states
        // hide it, while NotReceive leaves its visibility unchanged.
        if (codeState is MethodSelectorCodeState.Sms ||
            codeState is MethodSelectorCodeState.CallReset ||
            codeState is MethodSelectorCodeState.Push ||
            codeState is CodeState.SmsWait ||
            codeState is CodeState.CallResetWait ||
            codeState is CodeState.PushWait ||
            isCallResetPreview
        ) {
            if (isErrorState) {
                changeNumberView?.setGone()
            } else {
                changeNumberView?.setVisible()
            }
        } else if (codeState !is CodeState.NotReceive) {
            changeNumberView?.setGone()
        }
    }
}
