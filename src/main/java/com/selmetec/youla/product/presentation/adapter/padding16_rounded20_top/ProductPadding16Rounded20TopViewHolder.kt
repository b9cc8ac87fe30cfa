/*
 * Wraps the view for Padding16Rounded20Top items; its empty body binds no data, so the layout
 * defines everything.
 */
package com.selmetec.youla.product.presentation.adapter.padding16_rounded20_top

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding16Rounded20TopViewHolder(
        view: View
) : YViewHolder<ProductAdapterItem.Padding16Rounded20Top>(view) {

}
