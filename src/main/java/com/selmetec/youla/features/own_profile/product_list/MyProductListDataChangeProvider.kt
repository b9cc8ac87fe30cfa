/*
 * Streams the ids of a user's inactive products, re-emitting whenever the content provider reports
 * a change. The source for the stream is created only on the first call.
 */
package com.selmetec.youla.features.own_profile.product_list

import android.content.ContentResolver
import com.selmetec.youla.base.database.api.model.UserProduct
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.provider.DBFlowableProvider
import io.reactivex.Flowable
import javax.inject.Inject

class MyProductListDataChangeProvider @Inject constructor(
    private val contentResolver: ContentResolver,
    private val executors: YExecutors,
) {

    /**
     * Deferred so the source, with its main handler and worker executor, is created on first use
     * instead of at injection time.
     */
    private val lazyProvider = lazy { DBFlowableProvider<String>(contentResolver, executors.mainHandler, executors.work()) }
    private val provider by lazyProvider

    fun archiveProductsChanges(userId: String): Flowable<List<String>> {
        val inactive = UserProduct.URI.INACTIVE_PRODUCTS(userId).buildContentUri()
        // The same inactive-products URI is both the change trigger and the queried source, and
        // every row maps to its "id" column, so each emission is the current list of those ids.
        return provider.provideList(
            triggerUri = inactive,
            notifyForDescendants = true,
            inactive,
            projection = arrayOf(
                "id",
            ),
            selection = null,
            selectionArgs = null,
            sortOrder = null,
            mapper = {
                it.getString("id")
            },
        )
    }

}
