/*
 * Shows a list of payment options as ItemWithDescriptionView rows inside the payment_wrapper
 * container and reports taps through two Rx subjects. update either rebinds the existing rows in
 * place when the row count matches the new list, or clears the container and builds fresh rows
 * through addViews. A tap on a row emits its ProductPaymentItem on clicks. A tap on a row's link
 * emits a LinkData, built from the item's link text and a fixed address, on links. isNotEmpty and
 * setVisibleBottomSeparator read the same container, so they reflect whatever the last update left
 * there.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.selmetec.youla.R
import com.selmetec.youla.models.product.ProductPaymentItem
import com.selmetec.youla.views.ItemWithDescriptionView
import io.reactivex.subjects.PublishSubject

class ProductPaymentBView : LinearLayout, IProductPaymentView {

    /**
     * Every row pushes into this one subject, so rebuilding rows keeps existing subscriptions
     * working; subscribers only see clicks made after they subscribe.
     */
    override val clicks: PublishSubject<ProductPaymentItem> = PublishSubject.create()
    override val links: PublishSubject<LinkData> = PublishSubject.create()

    constructor(context: Context) : super(context) {
        context.prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.prepare()
    }

    private fun Context.prepare() = inflate(this, R.layout.view_product_payment_b, this@ProductPaymentBView)

    override fun isNotEmpty() = findViewById<LinearLayout>(R.id.payment_wrapper).childCount > 0

    /**
     * Acts only on the last row. When the container is empty, getChildAt returns null, the safe
     * cast yields null, and nothing happens.
     */
    override fun setVisibleBottomSeparator(isVisible: Boolean) {
        (findViewById<LinearLayout>(R.id.payment_wrapper)
                .getChildAt(findViewById<LinearLayout>(R.id.payment_wrapper).childCount - 1) as ItemWithDescriptionView?)
                ?.showBottomSeparator(isVisible)
    }

    override fun update(items: List<ProductPaymentItem>) {
        // An empty list is ignored, so rows from the previous update stay on screen instead of
        // being cleared.
        if (items.isNotEmpty()) items
                .apply {
                    // With equal counts, row i is rebound to item i without recreating views; for
                    // example, 3 rows and 3 items reuse all 3. Both listeners are replaced, so the
                    // old items no longer emit.
                    if (findViewById<LinearLayout>(R.id.payment_wrapper).childCount == this.size) {
                        for (i in 0 until findViewById<LinearLayout>(R.id.payment_wrapper).childCount) {
                            val view = findViewById<LinearLayout>(R.id.payment_wrapper).getChildAt(i) as ItemWithDescriptionView
                            val item = this[i]
                            view.setItemIcon(item.iconRes)
                            view.setItemTitle(item.title)
                            view.setItemDescription(item.description)
                            view.clickListener = View.OnClickListener { clicks.onNext(item) }
                            view.showTopSeparator(item.topSeparator)
                            view.showBottomSeparator(item.bottomSeparator)
                            view.showBadge(item.isSale)
                            // A null link text becomes an empty string in the emitted LinkData.
                            view.setLink(item.linkText, View.OnClickListener { links.onNext(LinkData(item.linkText?:"", "https://marketplace.example/webview/safedeal/buyer")) })
                        }
                    } else {
                        // With different counts, for example 2 rows and 3 items, every row is
                        // rebuilt.
                        addViews(this)
                    }
                }
    }

    private fun addViews(items: List<ProductPaymentItem>) {
        // Clearing first keeps the container at exactly one row per item, in list order.
        findViewById<LinearLayout>(R.id.payment_wrapper).removeAllViews()
        items.asSequence().forEach { item ->
            val view = ItemWithDescriptionView(context)
            view.setItemIcon(item.iconRes)
            view.setItemTitle(item.title)
            view.setItemDescription(item.description)
            view.clickListener = View.OnClickListener { clicks.onNext(item) }
            view.showTopSeparator(item.topSeparator)
            view.showBottomSeparator(item.bottomSeparator)
            view.showBadge(item.isSale)
            val linkText = item.linkText
            view.setLink(linkText, View.OnClickListener { links.onNext(LinkData(linkText?:"", "https://marketplace.example/webview/safedeal/buyer")) })

            findViewById<LinearLayout>(R.id.payment_wrapper).addView(view)
        }
    }
}
