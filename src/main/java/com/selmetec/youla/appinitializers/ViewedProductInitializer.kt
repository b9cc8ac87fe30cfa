/*
 * At startup, on the work scheduler, clears old viewed-product records and then listens to
 * product-viewed events. On each event it notifies content observers of the product list,
 * subscriptions and similar-products URIs so views backed by those URIs can reload.
 */
package com.selmetec.youla.appinitializers

import android.annotation.SuppressLint
import android.app.Application
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.Subscriptions
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Provider

class ViewedProductInitializer @Inject constructor(
    private val viewedProductRepositoryProvider: Provider<ViewedProductRepository>,
    private val application: Application,
    private val schedulersFactory: SchedulersFactory,
) : Initializer {

    @SuppressLint("CheckResult")
    override fun initialize() {
        Flowable
            .just(1)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.work)
            .flatMap {
                // The repository is resolved from its provider inside flatMap, so this happens on
                // the work thread rather than at injection; clearOld runs once before the event
                // stream is returned.
                viewedProductRepositoryProvider
                    .get()
                    .also { it.clearOld() }
                    .getProductViewedEvents()
            }
            .subscribe {
                application.contentResolver.also { resolver ->
                    resolver.notifyChange(Product.URI.PRODUCT_LIST.buildContentUri(), null)
                    resolver.notifyChange(Subscriptions.URI.SUBSCRIPTIONS.buildContentUri(), null)
                    resolver.notifyChange(Product.URI.SIMILAR_PRODUCTS.buildContentUri(), null)
                }
            }
    }
}
