/*
 * Shows one purchase offer and reports taps as (code, item) pairs through a PublishSubject, where
 * code 1 is a tap on the whole view and code 2 a tap on the buy button. Each constructor inflates
 * the layout into this ConstraintLayout, and update then binds an item, or hides the view when the
 * item is null. Price, label and old price are set at once, while the button's fallback text,
 * visibility and listener are applied in a runnable posted after layout.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.models.product.ProductBuyItem
import com.selmetec.youla.utils.ViewUtils

import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.view_product_buy.view.*

class ProductBuyView: ConstraintLayout {

    // As a PublishSubject it delivers a tap only to observers already subscribed through getClicks
    // when the tap happens.
    private val clicks = PublishSubject.create<Pair<Int, ProductBuyItem>>()

    constructor(context: Context) : super(context){
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        prepare()
    }

    private fun prepare() {
        View.inflate(context, R.layout.view_product_buy, this)
    }

    // Listeners are replaced rather than added, so after repeated updates taps emit only the
    // latest item.
    fun update(productBuyItem: ProductBuyItem?){
        productBuyItem?.let {
            root_view.setOnClickListener { clicks.onNext(1 to productBuyItem) }

            buy_icon_iv.visibility = if (productBuyItem.icon != null) View.VISIBLE else View.GONE
            productBuyItem.icon?.let { buy_icon_iv.setImageResource(it) }

            buy_old_price_tv.visibility = if (productBuyItem.oldPrice != null) View.VISIBLE else View.GONE
            productBuyItem.oldPrice?.let {
                buy_old_price_tv.text = it
                // ORing the strike-through flag into the existing flags keeps other paint flags
                // and has no further effect when it is already set.
                buy_old_price_tv.paintFlags = buy_old_price_tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The text is assigned even when bonuses is null, because the view is then GONE
            // anyway.
            buy_bonuses_tv.visibility = if (productBuyItem.bonuses != null) View.VISIBLE else View.GONE
            buy_bonuses_tv.text = productBuyItem.bonuses

            // A null or blank default text shows the arrow instead of the button; for example, ""
            // makes arrow_iv VISIBLE and buy_btn GONE.
            val hasBtnText = !productBuyItem.defaultBtnText.isNullOrBlank()
            arrow_iv.visibility = if (!hasBtnText) View.VISIBLE else View.GONE

            buy_price_tv.text = productBuyItem.price
            buy_label_tv.text = productBuyItem.label
            // Runs on every update, so the button text and its click listener follow the current item.
            buy_btn.text = productBuyItem.btnText
            // text fitting can only be checked after layout
            post {
                setupBuyText(productBuyItem.defaultBtnText)
                buy_btn.visibility = if (hasBtnText) View.VISIBLE else View.GONE
                buy_btn.setOnClickListener { clicks.onNext(2 to productBuyItem) }
            }

            show()
        } ?: hide()
    }

    // If either the price or the label is reported as ellipsized, the button text is replaced by
    // defaultBuyText, which may be null; otherwise btnText from update stays.
    internal fun setupBuyText(defaultBuyText: String?) {
        if (ViewUtils.isEllipsized(buy_price_tv) || ViewUtils.isEllipsized(buy_label_tv)) buy_btn.text = defaultBuyText
    }

    fun getClicks(): PublishSubject<Pair<Int, ProductBuyItem>> = clicks

    fun isVisible(): Boolean = visibility == View.VISIBLE

    fun hide(){
        visibility = View.GONE
    }

    fun show(){
        visibility = View.VISIBLE
    }

}
