/*
 * Shows a piece of content as a child fragment inside a Material bottom sheet dialog, with a
 * header above it and a height rule chosen per content. replace() stores the content and, once the
 * layout exists, posts a swap that refreshes the header, reapplies the size rule and commits the
 * fragment with an optional slide animation. onCreateDialog inflates the layout, wires the back
 * key and behavior, applies size and header for any content set earlier, then reports creation.
 * Observers of eventObservable learn of creation, back presses and dismissal.
 */
package com.selmetec.youla.design.component.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Observable

internal class BottomSheetFragment : DefaultBottomSheetDialogFragment() {
    val eventObservable = EventObservable()
    /**
     * Passed negated to the header update, so the first header update gets false; cleared after
     * the first fragment swap.
     */
    private var isFirstLoad: Boolean = true

    private lateinit var bottomSheetRoot: ViewGroup
    private lateinit var fragmentContainer: ViewGroup

    lateinit var headerComponent: BottomSheetHeaderComponent
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private var content: BottomSheetComponent.Content? = null

    /**
     * When true, neither inflateContentView nor the FULL size callback adds bottom inset padding
     * to the sheet root.
     */
    private var overrideInsetsPadding = false
    var isOverrideInsetsPadding: Boolean
        get() = overrideInsetsPadding
        set(value) {
            overrideInsetsPadding = value
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Content given before the views existed is applied here, because replace only stores it
        // until fragmentContainer is initialized.
        content?.let { replace(it) }
    }

    private fun setRootHeight(height: Int) {
        val layoutParams = bottomSheetRoot.layoutParams
        layoutParams.height = height
        bottomSheetRoot.layoutParams = layoutParams
    }

    override fun onCancel(dialog: DialogInterface) {
        eventObservable.notifyDismissed()
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // On restore this still goes on to build and return a dialog, since onCreateDialog
            // must return one.
            removeItself()
        }
        // The cast fails with ClassCastException if the superclass builds any other dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = inflateContentView()

        // Must run before applySizeState, which reads the lateinit bottomSheetBehavior set here.
        configureDialog(dialog, contentView)

        applySizeState()
        updateHeader()

        eventObservable.notifyCreated()

        return dialog
    }

    private fun inflateContentView(): View {
        return View.inflate(requireContext(), R.layout.bottom_sheet_component, null).apply {
            headerComponent = findViewById(R.id.bottom_sheet_header)
            fragmentContainer = findViewById(R.id.fragment_root)

            bottomSheetRoot = findViewById(R.id.bottom_sheet_root)

            // FULL content is skipped because applySizeState pads it itself using the measured
            // bottom inset.
            if (!overrideInsetsPadding && content?.size != BottomSheetComponent.Size.FULL) {
                bottomSheetRoot.applyInsets(
                    sides = InsetsSides.BOTTOM_ONLY
                )
            }
        }
    }

    private fun configureDialog(dialog: BottomSheetDialog, contentView: View) {
        dialog.setContentView(contentView)
        // Blocks cancel by back press and outside touch; the key listener below still receives
        // back.
        dialog.setCancelable(false)
        // Back press is reported to observers instead of cancelling the dialog
        dialog.setOnKeyListener { di: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                contentView.hideKeyboard()
                eventObservable.notifyBack()
                // Only the key-down is consumed and reported, so one press notifies observers
                // once.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        bottomSheetBehavior = dialog.behavior
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The superclass handles the dismiss first; observers are told afterwards.
        eventObservable.notifyDismissed()
    }

    /**
     * With no content nothing changes. HALF example: a 2000px screen gives peek height 1000, root
     * height 2000 and the half-expanded state.
     */
    private fun applySizeState() {
        val c = content ?: return
        when (c.size) {
            BottomSheetComponent.Size.WRAP_CONTENT -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isFitToContents = true
                setRootHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            BottomSheetComponent.Size.FULL -> {
                bottomSheetBehavior.isFitToContents = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                val containerView = requireActivity().window.findViewById<View>(android.R.id.content)
                containerView.applyInsets { insets, _, _ ->
                    val targetSheetHeight = containerView.height - insets.top

                    bottomSheetBehavior.apply {
                        peekHeight = targetSheetHeight
                    }

                    setRootHeight(targetSheetHeight)

                    if (!overrideInsetsPadding) {
                        bottomSheetRoot.setPaddingBottomPx(insets.bottom)
                    }
                }
                // Asks for a new insets pass so the callback above runs even if insets were
                // already dispatched.
                ViewCompat.requestApplyInsets(containerView)
            }
            BottomSheetComponent.Size.HALF -> {
                bottomSheetBehavior.isFitToContents = false
                val newPeekHeight = resources.displayMetrics.heightPixels / 2
                bottomSheetBehavior.peekHeight = newPeekHeight
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                setRootHeight(resources.displayMetrics.heightPixels)
            }
        }
    }

    fun replace(content: BottomSheetComponent.Content, animation: BottomSheetComponent.Animation = BottomSheetComponent.Animation.NONE) {
        this.content = content

        val fragment = content.fragment

        // Before inflation only the content is kept; onActivityCreated applies it later.
        if (!this::fragmentContainer.isInitialized) return
        // Posting defers the swap to a later pass on the container's message queue rather than
        // running it inside the caller.
        fragmentContainer.post { replaceContent(fragment, animation) }
    }

    private fun updateHeader() {
        val c = content ?: return
        headerComponent.update(c.data, !isFirstLoad)
    }

    private fun replaceContent(fragment: Fragment, animation: BottomSheetComponent.Animation) {
        updateHeader()
        // Header and size change before the fragment swap, so the new content's rule applies as it
        // appears.
        applySizeState()

        val transaction = childFragmentManager.beginTransaction()

        when (animation) {
            BottomSheetComponent.Animation.PUSH -> transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            BottomSheetComponent.Animation.POP -> transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            BottomSheetComponent.Animation.NONE -> Unit
        }

        transaction.replace(fragmentContainer.id, fragment)
            .commitAllowingStateLoss()

        // Runs the commit now, so the new child fragment is attached when this method returns.
        childFragmentManager.executePendingTransactions()

        if (isFirstLoad) {
            isFirstLoad = false
        }
    }

    /**
     * The events carry no data; a new instance is created for each notification.
     */
    sealed class Event {
        class ViewCreated : Event()
        class Dismissed : Event()
        class Back : Event()
    }

    class EventObservable : Observable() {
        fun notifyCreated() {
            // java.util.Observable only notifies while the changed flag is set; notifyObservers
            // then clears it, so each notify call sets it again.
            setChanged()
            notifyObservers(Event.ViewCreated())
        }

        fun notifyDismissed() {
            setChanged()
            notifyObservers(Event.Dismissed())
        }

        fun notifyBack() {
            setChanged()
            notifyObservers(Event.Back())
        }
    }
}
