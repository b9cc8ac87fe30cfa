/*
 * Wraps the group-unarchive API and keeps the loaded archived-products list in memory, so repeated
 * loads skip the network until a forced reload.
 */
package com.selmetec.youla.repositories

import com.selmetec.youla.api.GroupUnarchiveApi
import com.selmetec.youla.models.dto.UnarchiveRequestParams
import com.selmetec.youla.models.dto.UnarchiveResponse
import com.selmetec.youla.models.entity.ProductEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class GroupUnarchiveRepository @Inject constructor(private val groupUnarchiveApi: GroupUnarchiveApi) {

    /**
     * Public, so callers can read or clear it directly; null means nothing has been loaded.
     */
    val cache = AtomicReference<List<ProductEntity>?>()

    fun acceptShowGroupUnarchivePopup(): Completable = groupUnarchiveApi.acceptShowGroupUnarchivePopup()

    fun loadGroupUnarchiveList(
        userId: String,
        force: Boolean = false
    ): Single<List<ProductEntity>> {
        // Clearing first makes the check below miss, so force always triggers a fresh request
        // whose result replaces the cache.
        if (force) cache.set(null)

        return cache.get()
            ?.let { Single.fromCallable { it } }
            ?: groupUnarchiveApi
                .getArchiveProducts(userId)
                .doOnSuccess(cache::set)
    }

    fun unarchiveProducts(requestParams: UnarchiveRequestParams): Single<UnarchiveResponse> =
        groupUnarchiveApi.unarchiveProducts(requestParams)
}
