/*
 * Shows onboarding steps as pages of a full-screen bottom sheet and reports through an
 * OnboardingCallback how the user left it. The Builder puts the arguments into the fragment's
 * bundle under the class simple name and hands over the callback. onCreateDialog then reads the
 * steps lazily, labels their buttons and links a pager that cannot be swiped to a tab strip.
 * Button and tab taps move stepIndex, and showCurrentStep either shows that step or reports
 * completion. isFinished is set by every path that has reported an outcome, so onDismiss does not
 * report a second one.
 */
package com.vk.superapp.browser.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vk.core.extensions.getDrawableAndTint
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.ext.updatePadding
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ConsentSnapStrategy
import com.vk.superapp.base.js.bridge.data.OnboardingCallback
import com.vk.superapp.base.js.bridge.data.OnboardingModalArguments
import com.vk.superapp.base.js.bridge.data.OnboardingStep
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.component.VkSdkDialogFragmentDelegate

/**
 * Нижняя шторка с пошаговым онбордингом.
 */
internal class OnboardingModalBottomSheet : ModalBottomSheet() {

    /**
     * Read on first access, which is in onCreateDialog through steps; a missing bundle entry gives
     * an empty step list.
     */
    private val modalArguments: OnboardingModalArguments by lazy { readArguments() }
    /**
     * Copies of the incoming steps with button labels from resources, so any labels passed in the
     * arguments are replaced.
     */
    private val steps: List<OnboardingStep> by lazy { buildSteps() }

    /**
     * Set only by the Builder and not kept in the arguments bundle.
     */
    private var callback: OnboardingCallback? = null
    private val adapter = ViewPagerAdapter()
    /**
     * Index of the shown step; it may reach steps.size, which showCurrentStep treats as
     * completion.
     */
    private var stepIndex = 0
    private var isFinished = false

    private var negativeButton: TextView? = null
    private var positiveButton: TextView? = null
    private var tabLayout: TabLayout? = null
    private var pager: ViewPager2? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes the sheet; onDismiss then reports a dismissal unless an
        // outcome was already reported.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        VkSdkDialogFragmentDelegate(this)

        val dialogTest = super.onCreateDialog(savedInstanceState)
        tabLayout = dialogTest.findViewById(R.id.tab_layout)
        val viewPager = dialogTest.findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 2
        adapter.data = steps

        // With swiping off, the page changes only through the buttons or the tabs, which keeps
        // stepIndex in line with the pager.
        viewPager.isUserInputEnabled = false
        // The mediator makes one tab per adapter item and keeps the selected tab matched to the
        // page; the empty configurator leaves the tabs without text.
        tabLayout?.let { TabLayoutMediator(it, viewPager) { _, _ -> }.attach() }
        pager = viewPager

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Also runs when setCurrentItem moves the pager; the position then equals
                // stepIndex, so the nested showCurrentStep only reapplies the same labels.
                stepIndex = tabLayout?.selectedTabPosition ?: 0
                showCurrentStep()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        tabLayout?.isGone = steps.size <= 1

        positiveButton = dialogTest.findViewById<TextView>(R.id.button_positive)!!
        positiveButton?.setOnClickListenerWithLock {
            // Moving past the last step is how completion happens: with three steps, a tap on
            // index 2 makes it 3 and showCurrentStep reports onFinish.
            stepIndex++
            showCurrentStep()
        }
        negativeButton = dialogTest.findViewById<TextView>(R.id.button_negative)!!
        negativeButton?.setOnClickListenerWithLock {
            // Set before dismissing so the onDismiss override stays silent; the reported index is
            // the step the user skipped from.
            isFinished = true
            callback?.onReject(stepIndex)
            dialogTest.dismiss()
        }
        // Applies the first step's labels; with no steps, 0 >= 0 reports onFinish and dismisses at
        // once.
        showCurrentStep()

        return dialogTest
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isFinished) callback?.onDismiss()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val blobNullable = arguments?.getParcelable<OnboardingModalArguments>(
            OnboardingModalArguments::class.simpleName
        )

        val restoredSteps = blobNullable?.steps ?: return
        // Stops if any step lacks both blob and url; otherwise, an empty list included, it reports
        // a dismissal and closes.
        if (restoredSteps.any { step -> step.blob == null && step.url == null }) return
        isFinished = true
        callback?.onDismiss()
        dismiss()
    }

    /**
     * The key must match the one Builder.getInstance writes, the class simple name.
     */
    private fun readArguments() =
        arguments?.getParcelable<OnboardingModalArguments>(OnboardingModalArguments::class.simpleName)
            ?: OnboardingModalArguments(emptyList())

    private fun showCurrentStep() {
        if (stepIndex >= steps.size) {
            isFinished = true
            callback?.onFinish()
            dismiss()
        } else {
            val stepCur = steps[stepIndex]
            pager?.setCurrentItem(stepIndex, true)
            positiveButton?.text = stepCur.positiveButtonText
            negativeButton?.text = stepCur.negativeButtonText
        }
    }

    private fun buildSteps(): List<OnboardingStep> {
        return modalArguments.steps.mapIndexed { ind, step ->
            if (ind == modalArguments.steps.size - 1) {
                step.copy(
                    positiveButtonText = getString(R.string.vk_onboarding_sheet_okay),
                    negativeButtonText = getString(R.string.vk_onboarding_sheet_skip),
                )
            } else {
                step.copy(
                    positiveButtonText = getString(R.string.vk_onboarding_sheet_next),
                    negativeButtonText = getString(R.string.vk_onboarding_sheet_skip),
                )
            }
        }
    }

    /**
     * Реализация [ModalBottomSheet.Builder] для [OnboardingModalBottomSheet]
     */
    class Builder(
        private val arguments: OnboardingModalArguments,
        context: Context,
        private val dialogCallback: OnboardingCallback
    ) : ModalBottomSheet.Builder(context) {

        /**
         * Creates the fragment and configures this builder: the arguments travel in the bundle,
         * the callback is assigned directly, and the rounded background is tinted with the modal
         * background colour when the drawable resolves.
         */
        override fun getInstance(): ModalBottomSheet {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.vk_universal_onboarding_view, null, false)

            val bundle = Bundle().apply {
                putParcelable(OnboardingModalArguments::class.simpleName, arguments)
            }
            val dialog = OnboardingModalBottomSheet().apply {
                setArguments(bundle)
                callback = dialogCallback
            }
            val bodyColor = this.context
                .resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_modal)
            val bodyDrawable = context
                .getDrawableAndTint(com.vk.core.ui.design.palette.R.drawable.vk_bg_radius_12, bodyColor)
            bodyDrawable?.let {
                setCustomBackground(it)
            }
            applyDesignParams(this, view)

            return dialog
        }

        private fun removePadding(view: View) {
            view.updatePadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0,
            )
        }

        /**
         * The inflated view fills the width, has no toolbar or content padding, and opens expanded
         * at full screen.
         */
        private fun applyDesignParams(builder: Builder, view: View) {
            builder
                .setView(view)
                .withFullWidthView()
                .setHandleToolbar(false)
                .setWithoutToolbar(true)
                .setSeparatorShadowMode(false)
                .setContentTopPadding(0)
                .setContentBottomPadding(0)
                .setExpandedOnAppear(true)
                .fullScreen(ConsentSnapStrategy(view))
                .setOnShowListener(object : ModalDialogInterface.OnShowListener {
                    override fun onShow(bottomSheet: ModalBottomSheet) {
                        bottomSheet.setInterceptStrategy { _, _ -> true }
                    }
                })
                .setOnViewCreatedCallback { view ->
                    removePadding(view)
                }
        }
    }
}
