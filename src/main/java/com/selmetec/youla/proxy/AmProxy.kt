/*
 * Opens a product in the AM library by building an AdvertDTO from its subcategory, id, formatted
 * price, first image and coordinates. It then stores the caller's analytics parameters on the
 * sender and calls openAdvert. Both fields are injected in init, so they are set before open can
 * run.
 */
package com.selmetec.youla.proxy

import android.content.Context

import com.selmetec.youla.R
import com.selmetec.youla.amru.AnalyticsSender
import com.selmetec.youla.di.AppInjector
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.TypeFormatter

import javax.inject.Inject

import ru.am.entry.AM
import ru.am.models.AdvertDTO

class AmProxy(
        private val context: Context
) {

    @Inject lateinit var am: AM
    @Inject lateinit var analyticsSender: AnalyticsSender

    init {
        AppInjector.serviceLocator.inject(this)
    }

    fun open(product: ProductEntity, params: Map<String, String>) {

        val location = product.location
        // A null subcategory becomes an empty string, and a missing location leaves lat and lon
        // null.
        val advertDTO = AdvertDTO(product.subcategory ?: "", product.id, TypeFormatter.CostFormatter.Builder(product.price.toDouble())
                .withRoubleShort(context.getString(R.string.roubles_short)).build(),
                product.firstImgUrl,
                lat = location?.lat?.toFloat(),
                lon = location?.lng?.toFloat())

        analyticsSender.setParams(params)
        am.openAdvert(context,
                advertDTO
        )
    }
}
