/*
 * Hosts a subclass's layout inside a bottom sheet dialog that has a title, a close icon and a
 * bottom button area. That area stays pinned to the visible screen edge while the sheet slides.
 * onCreateDialog builds the shell, inflates the subclass content into a stub, sets the peek height
 * to zero and expands the sheet after layout. Each insets dispatch then replaces the slide
 * callback with one built from the fresh insets. That callback runs showKeyboard once after the
 * first expansion and dismisses on collapse, and onDestroyView runs the cleanup recorded by the
 * latest insets pass.
 */
package com.selmetec.youla.design.component

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.InitialMargin
import com.selmetec.youla.base.utils.InitialPadding
import com.selmetec.youla.base.utils.doOnApplyWindowInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setHeightPx
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.design.util.translucentNavigationBar
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Subclasses supply the content layout and title. They implement onDialogCreated, which receives
 * the finished shell view after it becomes the dialog content.
 */
abstract class ParallaxBottomSheetDialogFragment(
    @LayoutRes private val layoutRes: Int,
    private val title: String,
) : DefaultBottomSheetDialogFragment() {

    private var applyButton: ButtonComponent? = null
    protected var headerActionTextView: TextComponent? = null
        private set
    private var viewDestroyCallback: (() -> Unit)? = null
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Null before onCreateDialog and again after onDestroyView clears the backing field.
     */
    protected val applyBtn: ButtonComponent?
        get() = applyButton

    /**
     * Reset to true in each onCreateDialog. The slide callback clears it on the first expanded or
     * half-expanded state, so showKeyboard runs once per dialog.
     */
    internal var keyboardPending = true

    protected open fun showKeyboard() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as DefaultBottomSheetDialog
        // The keyboard starts hidden regardless of focus, and the window resizes for it when it
        // does appear.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog.window!!.translucentNavigationBar()
        val view = View.inflate(dialog.context, R.layout.parrallax_bottom_sheet_dialog, null)
        applyButton = view.findViewById(R.id.apply_bc)
        headerActionTextView = view.findViewById(R.id.action_tc)

        val buttonLayout = view.findViewById<View>(R.id.button_fl)
        view.findViewById<View>(R.id.close_iv).setOnClickListener { dismiss() }
        val gradientView = view.findViewById<View>(R.id.gradient_v)
        val fakeNavBarView = view.findViewById<View>(R.id.fakeNavBar)
        val titleView = view.findViewById<TextComponent>(R.id.title_tc)
        titleView.setPadding(56.dpToPx, 0, 56.dpToPx, 0)
        titleView.updateText(title)
        val contentViewStub = view.findViewById<ViewStub>(R.id.content_vs)
        contentViewStub.setLayoutResource(layoutRes)
        val content = contentViewStub.inflate()
        content.setPaddingBottomPx(16.dpToPx)
        // Lets list items scroll into the 16dp bottom padding instead of being clipped at it.
        if (content is RecyclerView) {
            content.clipToPadding = false
        }

        val bottomSheetBehavior = dialog.behavior
        // Read only once, here. Later slide positions are measured against this height even if the
        // window size changes.
        val screenHeight = requireActivity().window.decorView.height
        keyboardPending = true
        // With zero peek height, collapsed means fully hidden, which is why the callback treats
        // STATE_COLLAPSED as a dismiss.
        bottomSheetBehavior.peekHeight = 0
        view.doOnApplyWindowInsets { insets: WindowInsetsCompat, _: InitialPadding, _: InitialMargin ->
            applyWindowInsets(gradientView, fakeNavBarView, bottomSheetBehavior, this, screenHeight, buttonLayout, insets)
        }
        // Posted so the expand request happens after the view is attached and laid out.
        view.post { expandSheet(bottomSheetBehavior) }
        dialog.setContentView(view)
        onDialogCreated(view, dialog)
        return dialog
    }


    private fun applyWindowInsets(
        gradientView: View,
        fakeNavBarView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>,
        showKeyboardDialogFragment: ParallaxBottomSheetDialogFragment,
        screenHeight: Int,
        buttonLayout: View,
        insets: WindowInsetsCompat,
    ) {
        // Because the mask includes the IME, bars.bottom is the larger of the navigation bar and
        // keyboard bottom insets. So the fake bar and verticalPadding grow while the keyboard is
        // open.
        val typeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
        val typeIme = WindowInsetsCompat.Type.ime()
        val bars = insets.getInsets(typeMask)
        val keyboard = insets.getInsets(typeIme)
        // Below this visible sheet height, the bottom controls stop following the sheet's top
        // edge.
        val verticalPadding = 64.dpToPx + gradientView.height + 56.dpToPx + bars.bottom
        fakeNavBarView.setHeightPx(bars.bottom)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED ->
                        if (keyboardPending) {
                            keyboardPending = false
                            showKeyboard()
                        }
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        dismiss()
                }
            }

            // Keeps the button, gradient and fake navigation bar pinned to the visible bottom edge
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val height = screenHeight - bottomSheet.top
                val diff = verticalPadding - height
                // Example with a 1000px sheet and verticalPadding 400: 1000 visible gives 0 and
                // 600 visible gives -400, lifting the controls to the screen bottom. At 300
                // visible, offset 100 gives -600, the same as at 400, so below that point the
                // controls ride down with the sheet.
                val offset = if (diff < 0) {
                    0
                } else {
                    diff
                }
                val translationY = height.toFloat() - bottomSheet.height + offset.toFloat()
                // The button and gradient also rise by the keyboard inset; the fake navigation bar
                // does not.
                buttonLayout.translationY = translationY - keyboard.bottom
                gradientView.translationY = translationY - keyboard.bottom
                fakeNavBarView.translationY = translationY
            }
        }
        // Insets can be dispatched many times. Removing the previous callback keeps only one
        // registered, built from the latest insets.
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        sheetCallback = callback
        bottomSheetBehavior.addBottomSheetCallback(callback)
        // Overwritten on each pass so that teardown removes the callback that is currently
        // registered.
        viewDestroyCallback = { cleanupDialogCallbacks(bottomSheetBehavior, callback, showKeyboardDialogFragment)}
    }


    protected abstract fun onDialogCreated(view: View, dialog: Dialog)

    private fun expandSheet(bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Cleanup runs before the superclass tears the view down. If no insets pass ever ran, nothing
     * is removed.
     */
    override fun onDestroyView() {
        viewDestroyCallback?.invoke()
        super.onDestroyView()
    }

    /**
     * Clears view references so subclasses see null through applyBtn and headerActionTextView once
     * the view is gone.
     */
    private fun cleanupDialogCallbacks(bottomSheetBehavior: BottomSheetBehavior<*>, callback: BottomSheetBehavior.BottomSheetCallback, showKeyboardDialogFragment: ParallaxBottomSheetDialogFragment) {
        bottomSheetBehavior.removeBottomSheetCallback(callback)
        showKeyboardDialogFragment.viewDestroyCallback = null
        showKeyboardDialogFragment.applyButton = null
        showKeyboardDialogFragment.headerActionTextView = null
    }
}
