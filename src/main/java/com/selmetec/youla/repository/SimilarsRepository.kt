/*
 * Gathers what a similar-products repository needs: a flowable factory backed by the content
 * resolver and handler, a mapper that turns cursor rows into SimilarWrapper values, and a
 * concurrent in-memory map of SimilarsDataBundle keyed by product id. resetLoaded drops one
 * product's entry and hands back what was stored.
 */
package com.selmetec.youla.repository

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.api.SimilarsApi
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.SimilarProductsRelation
import com.selmetec.youla.feed.impl.DBFlowableProvider
import com.selmetec.youla.models.PixelSession
import com.selmetec.youla.models.SimilarWrapper
import com.selmetec.youla.models.SimilarsDataBundle
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.ktx.getString
import com.google.gson.Gson
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap

class SimilarsRepository(
        api: SimilarsApi, handler: Handler, pixelEngine: PixelEngine,
        private val contentResolver: ContentResolver, gson: Gson
) {
    /**
     * Content URI of the similar-products relation, built once per repository instance through
     * YContentProvider.
     */
    private val DELETE_URI: Uri = YContentProvider.buildUri(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION)
    private val dbFlowableFactory = DBFlowableProvider<SimilarWrapper>(contentResolver, handler)
    private val pixelSession = PixelSession()


    // in-memory cache for previously loaded data.
    private val loaded = ConcurrentHashMap<String, SimilarsDataBundle>()
    // maps a cursor row to a similar product wrapper
    private val mapper: Function<Cursor, SimilarWrapper> = object : Function<Cursor, SimilarWrapper> {
        @Throws(Exception::class)
        override fun apply(cursor: Cursor): SimilarWrapper {
            return SimilarWrapper(
                    ProductEntity.createSimilar(cursor)!!,
                    SimilarProductsRelation.SOURCE.valueOf(cursor.getString("similar_source")!!)
            )
        }
    }

    fun resetLoaded(productId: String): SimilarsDataBundle? {
        // Returns the removed bundle, or null when nothing was cached for that id.
        return loaded.remove(productId)
    }
}
