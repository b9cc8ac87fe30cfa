/*
 * Binds one product card in a seller's list of similar products. It shows the first image with all
 * corners rounded, the name and a price formatted by the injected PriceFormatter. A click
 * publishes SellerSimilarClick with the product entity to the shared subject.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.subjects.PublishSubject

class SellerSimilarViewHolder(
        itemView: View,
        private val priceFormatter: CostFormatter.PriceFormatter,
        private val subject: PublishSubject<YUIEvent.Click.SellerSimilarClick>,
        private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(itemView) {
    private val imageViewIcon = itemView.findViewById<ImageView>(R.id.product_image)
    private val textViewTitle = itemView.findViewById<TextView>(R.id.name_tv)
    private val textViewPrice = itemView.findViewById<TextView>(R.id.price_tv)

    fun bind(item: YAdapterItem.SellerSimilarProduct){
        val productEntity = item.productEntity
        imageLoader.loadImageAllCorners(imageViewIcon, productEntity.getFirstImgUrl())
        textViewTitle.text = productEntity.name
        val price = productEntity.price
        // The category test treats special equipment the same as vacancies: either one sets the
        // flag that priceFormatter.format receives.
        val isVacancy = CategoryUtils.isSpecialEquipment(productEntity.category) || CategoryUtils.isVacancyCategory(productEntity.category)
        textViewPrice.text = priceFormatter.format(price, isVacancy)
        // The listener captures this bind's productEntity and replaces the previous one, so a
        // recycled holder reports the product it currently shows.
        itemView.setOnClickListener { subject.onNext(YUIEvent.Click.SellerSimilarClick(productEntity)) }
    }
}
