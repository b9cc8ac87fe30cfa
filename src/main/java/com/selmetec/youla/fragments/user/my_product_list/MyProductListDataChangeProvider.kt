/*
 * Streams the ids of a user's inactive products. A lazily created DBFlowableProvider queries the
 * content provider with the main handler and a work executor taken from YExecutors. It maps each
 * cursor row to its "id" column and emits the whole list through a Flowable.
 */
package com.selmetec.youla.fragments.user.my_product_list

import android.content.ContentResolver
import android.database.Cursor
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.UserProduct
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.getString
import io.reactivex.Flowable
import javax.inject.Inject

class MyProductListDataChangeProvider @Inject constructor(
    private val contentResolver: ContentResolver,
    private val executors: YExecutors
) {
    /**
     * Created on first use and then shared by every call to archiveProductsChanges, so all
     * subscribers go through one provider instance.
     */
    private val productsProvider by lazy {
        DBFlowableProvider<String>(
            contentResolver,
            executors.mainHandler,
            executors.work()
        )
    }

    fun archiveProductsChanges(
        userId: String
    ): Flowable<List<String>> {
        val uri = YContentProvider.buildUri(UserProduct.URI.INACTIVE_PRODUCTS(userId))
        // The same uri is passed in both uri positions, only the id column is projected, and there
        // is no selection, selection arguments or sort order.
        return getFlowableProvider().provideList(
            uri,
            true,
            uri,
            arrayOf("id"),
            null,
            null,
            null,
            ::readProductId
        )
    }

    /**
     * Reads the "id" column of the current row, which works only because the projection above
     * requests that column.
     */
    private fun readProductId(cursor: Cursor) = cursor.getString("id")

    private fun getFlowableProvider() = productsProvider
}
