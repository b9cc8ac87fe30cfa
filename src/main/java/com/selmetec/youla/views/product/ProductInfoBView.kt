/*
 * Fills a container with one ItemProductInfoView row per ProductInfoItem, and each row shows a
 * title, a value and a value color. update writes into the existing rows when their count equals
 * the list size and otherwise rebuilds them through addViews.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.models.product.ProductInfoItem

import kotlinx.android.synthetic.main.view_product_info_b.view.*

class ProductInfoBView : ConstraintLayout, IProductInfoView {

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
        View.inflate(context, R.layout.view_product_info_b, this)
    }

    // An empty list changes nothing, so rows from the previous call stay on screen. For example,
    // with 3 rows shown, 3 items are written into those rows in order, while 4 items trigger a
    // full rebuild.
    override fun update(productInfoItems: List<ProductInfoItem>) {
        if (productInfoItems.isNotEmpty()){
            if (root_ll.childCount == productInfoItems.size) {
                for (i in 0 until root_ll.childCount) {
                    val view = root_ll.getChildAt(i) as ItemProductInfoView
                    val infoItem: ProductInfoItem = productInfoItems[i]

                    view.setItemTitle(infoItem.title)
                    view.setItemValue(infoItem.value)
                    view.setItemValueColor(infoItem.valueColor)
                }
            } else {
                addViews(productInfoItems)
            }
        }
    }

    // All children are removed first, so the row count afterwards equals the list size and the
    // next update of the same size can reuse these rows.
    private fun addViews(productInfoItems: List<ProductInfoItem>) {
        root_ll.removeAllViews()

        for (infoItem in productInfoItems) {
            val view = ItemProductInfoView(context)
            view.setItemTitle(infoItem.title)
            view.setItemValue(infoItem.value)
            view.setItemValueColor(infoItem.valueColor)
            root_ll.addView(view)
        }
    }

}
