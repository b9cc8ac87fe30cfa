/*
 * Binds an owner card with name, verified mark, online text, rating, avatar and subscribe
 * controls, and sends taps as (code, item) pairs through clicks. update handles only
 * ProductOwnerBItem and ignores other items. Code 1 is the card, 2 the full subscribe button, 3
 * the compact one and 4 unsubscribe.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.product.ProductOwnerItem
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.ViewUtils

import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.view_product_owner_b.view.*

class ProductOwnerBView: ConstraintLayout, IProductOwnerView {

    override val clicks = PublishSubject.create<Pair<Int, ProductOwnerItem>>()

    // Threshold passed to ScreenUtils.isScreenWidthLargerThan to choose between the full and the
    // compact subscribe button.
    private val WIDE_SCREEN_WIDTH = 360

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
        View.inflate(context, R.layout.view_product_owner_b, this)
    }

    override fun update(productOwnerItem: ProductOwnerItem) {
        if (productOwnerItem is ProductOwnerItem.ProductOwnerBItem){
            root_view.setOnClickListener { clicks.onNext(1 to productOwnerItem) }
            name_tv.text = productOwnerItem.name
            verified_iv.visibility = ViewUtils.getVisibility(productOwnerItem.isVerified)
            online_tv.text = productOwnerItem.onlineText
            // A missing rating shows as zero.
            rating_bar.rating = productOwnerItem.rating ?: 0f
            // With no URL nothing is downloaded, so the image shown before remains.
            productOwnerItem.avatarUrl?.let { avatar_iv.download(it) }
            // The online text is still assigned above but is hidden when LocalUser.TYPE.isChina
            // returns true for the owner type.
            online_tv.visibility = if (!LocalUser.TYPE.isChina(productOwnerItem.type)) View.VISIBLE else View.GONE
            if (productOwnerItem.showSubscribeBtn) {
                // A null subscription state counts as not subscribed.
                val isSubscribed = productOwnerItem.isSubscribed ?: false
                val isWideScreen: Boolean = ScreenUtils.isScreenWidthLargerThan(context, WIDE_SCREEN_WIDTH)

                // Exactly one of the three buttons ends up visible. Subscribed shows only
                // unsubscribe, not subscribed on a wide screen shows subscribe_btn, and not
                // subscribed on a narrow screen shows subscribe_tiny_btn.
                unsubscribe_btn.visibility = if (isSubscribed) View.VISIBLE else View.GONE
                subscribe_btn.visibility = if (!isSubscribed && isWideScreen) View.VISIBLE else View.GONE
                subscribe_tiny_btn.visibility = if (!(isSubscribed || isWideScreen)) View.VISIBLE else View.GONE
                subscribe_wrapper.visibility = View.VISIBLE

                subscribe_btn.setOnClickListener { clicks.onNext(2 to productOwnerItem) }
                subscribe_tiny_btn.setOnClickListener { clicks.onNext(3 to productOwnerItem) }
                unsubscribe_btn.setOnClickListener { clicks.onNext(4 to productOwnerItem) }
            } else {
                // With the subscribe controls turned off, the whole wrapper is hidden whatever the
                // subscription state.
                subscribe_wrapper.visibility = View.GONE
            }
        }
    }

}
