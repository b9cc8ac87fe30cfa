/*
 * A FrameLayout placeholder inflated from a layout holding a price text, a title text and a back
 * image. show() makes it visible and fills the texts, hiding both when the product is the user's
 * own. hide() only sets GONE. The back image takes the toolbar click listener and a status-bar top
 * offset.
 */
package com.selmetec.youla.product.island.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.product.R

class ProductShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * All three views are lateinit and assigned during init, so every public method relies on
     * construction having finished inflation.
     */
    private lateinit var priceTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var back: ImageView

    init {
        inflateViews()
    }

    private fun inflateViews() {
        // With this as the root, inflate attaches the layout to this view and returns it, so
        // findViewById searches this view's own subtree.
        inflate(context, R.layout.view_product_shimmer, this).apply {
            priceTextView = findViewById(R.id.price_textView)
            titleTextView = findViewById(R.id.title_textView)
            back = findViewById(R.id.back_iv)
        }
    }

    private fun bindContent(
        isMyProduct: Boolean,
        name: String,
        price: CharSequence,
    ) {
        priceTextView.updateText(price)
        titleTextView.text = name
        // For the user's own product both texts are still assigned but hidden.
        priceTextView.visibility = if (isMyProduct) GONE else VISIBLE
        titleTextView.visibility = if (isMyProduct) GONE else VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun setToolbarClickListener(listener: OnClickListener?) {
        back.setOnClickListener(listener)
    }

    /**
     * The height is added to the existing top margin, not assigned to it. With a margin of 8 and a
     * height of 24, one call gives 32 and a second call gives 56.
     */
    fun setToolbarMarginTop(statusBarHeight: Int) {
        (back.layoutParams as MarginLayoutParams).topMargin += statusBarHeight
        back.requestLayout()
    }

    fun show(
        isMyProduct: Boolean,
        name: String,
        price: CharSequence,
    ) {
        // Visibility is set before binding. Calling show() again rebinds the texts and visibility
        // to the new arguments.
        visibility = VISIBLE
        bindContent(isMyProduct, name, price)
    }
}
