/*
 * Loads one product through the content resolver as a deferred Single, building a ProductEntity
 * from the first row of the product URI's cursor and closing the cursor after reading it.
 */
package com.selmetec.youla.repository.impl

import android.content.ContentResolver
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.entity.ProductEntity
import io.reactivex.Single

class ProductDbRepository(private val contentResolver: ContentResolver) {
    fun loadById(id: String): Single<ProductEntity> {
        return Single.fromCallable {
            // A null cursor yields null, which the Single reports as an error
            contentResolver
                .query(YContentProvider.buildUri(Product.URI.PRODUCT(id).toString()), null, null, null, null)?.use {
                    // Throwing here makes an empty result an error signal, so no entity is built
                    // from an unpositioned cursor.
                    if (!it.moveToFirst())
                        throw IllegalArgumentException("not product for product id = $id")
                    ProductEntity(it)
                }
        }
    }
}
