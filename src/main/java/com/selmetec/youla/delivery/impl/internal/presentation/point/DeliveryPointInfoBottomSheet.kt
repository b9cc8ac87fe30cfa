/*
 * Shows a delivery point's details in a bottom sheet: Compose content scrolls above a pinned block
 * holding the prices and a select button. onCreateDialog inflates and binds the content, which
 * also measures the pinned block's height, then setupDialog wires scrolling, outside-touch
 * passthrough and window insets. Each insets dispatch updates pinnedHeight and insets, then posts
 * to the sheet. There it assigns behavior and calls setupBottomSheet, which sizes the sheet and
 * keeps the pinned block at the visible bottom edge. behavior is only assigned in that posted
 * block, so setupBottomSheet must not run before it.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.selmetec.youla.base.utils.doOnApplyWindowSystemBarsInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.setHeightPx
import com.selmetec.youla.base.utils.ktx.setMarginBottomPx
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.design.util.OutlineProviderFactory
import com.selmetec.youla.design_compose.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.min

internal class DeliveryPointInfoBottomSheet : DefaultBottomSheetDialogFragment() {

    private lateinit var rootView: View
    private lateinit var pinnedBottom: View
    private lateinit var separator: View
    private lateinit var oldPrice: TextView
    private lateinit var newPrice: TextView
    private lateinit var selectButton: ButtonComponent
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var bottomPadding: View
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Last system bar insets received; the bottom value is the baseline for adjusting pinnedHeight
     * and the top value shrinks maxHeight.
     */
    private var insets: Insets? = null
    /**
     * Both are kept so that each repeat call of setupBottomSheet, one per insets dispatch, first
     * removes the previous listener and callback instead of stacking them.
     */
    private var sheetLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    internal var deliveryPointInfo: DeliveryPointInfo? = null
    /**
     * Invoked from the select button's click listener set in bindContent.
     */
    var selectButtonListener: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    /**
     * Starting value only: bindContent replaces it with the measured height, and each insets
     * dispatch adds the change in bottom inset.
     */
    private var pinnedHeight: Int = 109.getDpToPx()

    /**
     * Nested scrolling is enabled only while the content is scrolled below its top (y > 0), and
     * the sheet is relaid out only when that flag actually flips, not on every scroll event.
     */
    private fun updateNestedScrolling(
        view: NestedScrollView,
        dialog: BottomSheetDialog,
        y: Int
    ) {
        val nestedScrollingPrevState = view.isNestedScrollingEnabled
        view.isNestedScrollingEnabled = y > 0
        if (nestedScrollingPrevState != view.isNestedScrollingEnabled) {
            val bottomSheet: View? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.requestLayout()
        }
    }

    private fun setupBottomSheet(bottomSheet: View) {
        val totalHeight = requireActivity().window.decorView.height
        val grabberHeight =
            resources.getDimensionPixelSize(
                R.dimen.delivery_point_bottom_sheet_grabber_height
            )
        // Example: pinnedHeight 300 and grabber 60 give 380 px.
        val initialPeekHeight = (pinnedHeight + grabberHeight + 20)
        val height = bottomSheet.height
        // Example: decor height 2400, top inset 80, app bar 168 and 62dp at density 3 (186) give
        // 1966 px.
        val maxHeight = totalHeight - (insets?.top ?: 0) -
                resources.getDimensionPixelSize(com.selmetec.youla.base.design.R.dimen.app_bar_height) -
                62.getDpToPx()

        val defaultPeekHeight = totalHeight / 2
        behavior.maxHeight = maxHeight
        // With total 2400 the threshold is 1200. A 900 px sheet wraps its content and peeks at
        // full height with no separator; a taller sheet peeks at half the screen, shows the
        // separator and is capped at maxHeight.
        if (height < defaultPeekHeight) {
            separator.visibility = View.GONE
            behavior.peekHeight = height
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            separator.visibility = View.VISIBLE
            behavior.peekHeight = defaultPeekHeight
            bottomSheet.layoutParams.height = min(height, maxHeight)
        }

        // Keeps the pinned bottom block at the bottom edge of the visible part of the sheet
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Visible part is totalHeight - top. Example with height 1966 and
                // initialPeekHeight 380: top 1200 leaves 1200 visible, padding clamps to 0 and
                // translationY is 1200 - 1966 = -766, pulling the block up to the screen bottom.
                // Once less than 380 px is visible, the padding stops the block from following the
                // sheet further down.
                var paddingBottom = initialPeekHeight - (totalHeight - bottomSheet.top)
                if (paddingBottom <= 0) paddingBottom = 0
                pinnedBottom.translationY =
                    (totalHeight - bottomSheet.top - bottomSheet.height + paddingBottom).toFloat()
            }
        }
        sheetLayoutListener?.let { bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        // onSlide fires only while the sheet moves, so it is also rerun after every layout to
        // place the block for the current position; the callback ignores the offset.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { callback.onSlide(bottomSheet, 0f) }
        sheetLayoutListener = layoutListener
        sheetCallback = callback
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        behavior.addBottomSheetCallback(callback)
    }

    private fun createContentView(): View {
        val rootView =
            View.inflate(
                requireContext(),
                R.layout.delivery_point_info_bottom_sheet,
                null
            )

        // deliveryPointInfo must be set before the dialog is created; the lambda dereferences it
        // with !!.
        rootView.findViewById<ComposeView>(R.id.composeView).setContent {
            AppTheme {
                DeliveryPointInfoContent(deliveryPointInfo!!)
            }
        }

        this.rootView = rootView
        with(rootView) {
            clipToOutline = true
            outlineProvider = OutlineProviderFactory.getOutlineProviderDefault()
        }
        pinnedBottom = rootView.findViewById(R.id.pinned_bottom)
        separator = rootView.findViewById(R.id.separator)
        oldPrice = rootView.findViewById(R.id.oldPrice)
        newPrice = rootView.findViewById(R.id.newPrice)
        selectButton = rootView.findViewById(R.id.selectButton)
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView)
        // Removes any insets listener on the scroll view; bottom insets are applied here through
        // bottomPadding and the margin set in setupDialog.
        ViewCompat.setOnApplyWindowInsetsListener(nestedScrollView, null)
        bottomPadding = rootView.findViewById(R.id.bottom_padding)
        // Must follow the lookups above, since bindContent uses those views.
        bindContent()
        return rootView
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDialog(
        dialog: BottomSheetDialog,
        contentView: View
    ) {
        setupScrollListener(nestedScrollView, dialog)
        dialog.setContentView(contentView)
        // Touches outside the sheet are passed on to the activity below
        dialog.findViewById<View?>(com.google.android.material.R.id.touch_outside)?.apply {
            setOnTouchListener { _, event ->
                requireActivity().dispatchTouchEvent(event)
                // Returning false lets the dialog handle the event as well.
                false
            }
            isFocusable = false
        }
        // Back presses and outside taps do not dismiss the sheet.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheet: View? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val window = requireActivity().window
        val contentRoot: View = window.findViewById(android.R.id.content)
        contentRoot.doOnApplyWindowSystemBarsInsets { insets ->
            pinnedHeight += insets.bottom - (this.insets?.bottom ?: 0)
            this.insets = insets
            bottomPadding.setHeightPx(insets.bottom)
            // Ends the scrolling content above the pinned block.
            nestedScrollView.setMarginBottomPx(pinnedHeight)
            bottomSheet?.post {
                behavior = BottomSheetBehavior.from(bottomSheet)
                // Zero height means the sheet has not been laid out yet, so setup waits for the
                // first global layout and then unregisters itself. If the captured observer is no
                // longer alive, the listener is removed from the view's current observer.
                if ((bottomSheet.height == 0)) {
                    val viewTreeObserver = bottomSheet.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            setupBottomSheet(bottomSheet)
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                            } else {
                                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    })
                } else {
                    setupBottomSheet(bottomSheet)
                }
            }
        }
        // Asks for insets to be dispatched again, so the listener above runs without waiting for a
        // system change.
        ViewCompat.requestApplyInsets(contentRoot)
    }

    private fun bindContent() {
        // Without info nothing is bound and pinnedHeight keeps its previous value.
        val deliveryPointInfo = deliveryPointInfo ?: return
        // The struck-through old price is shown only when a discount exists; otherwise its
        // visibility stays as set in the layout.
        deliveryPointInfo.price.discount?.let {
            oldPrice.visibility = View.VISIBLE
            oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            oldPrice.text = it
        }
        newPrice.text = deliveryPointInfo.price.price
        selectButton.setOnClickListener {
            selectButtonListener()
        }
        selectButton.visibility = if (deliveryPointInfo.isAllowChoose) View.VISIBLE else View.GONE
        // The pinned block is measured at full screen width with unbounded height, so its natural
        // height is known before the sheet is laid out.
        val deviceWidth = resources.displayMetrics.widthPixels
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            deviceWidth, View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
        pinnedBottom.measure(widthSpec, heightSpec)
        pinnedHeight = pinnedBottom.measuredHeight
    }

    private fun setupScrollListener(
        scrollView: NestedScrollView,
        dialog: BottomSheetDialog
    ) {
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateNestedScrolling(scrollView, dialog, scrollY)
        })
        updateNestedScrolling(scrollView, dialog, 0)
    }

    override fun getTheme(): Int {
        return R.style.DeliveryBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On recreation from saved state removeItself is called, but a dialog is still built and
        // returned.
        if (savedInstanceState != null) {
            removeItself()
        }
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = createContentView()
        setupDialog(dialog, contentView)
        return dialog
    }

}
