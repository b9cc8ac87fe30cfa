package com.selmetec.youla.design.component.product_card_preview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One page of the preview pager: a full-size image view; the adapter loads the image on bind.
 */
internal class ProductCardPreviewImagesViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(createProductCardImageView(parent.context))
