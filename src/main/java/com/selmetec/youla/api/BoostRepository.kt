/*
 * Implements BoostApi with two product actions against the API base URL. useBoost sends a PUT to
 * the boost/use path and reads the response's "data" field as a TariffPayResponseImpl. useBonuses
 * sends a POST to the up path, with a search_id query param only when one is given. It reads the
 * returned product and then copies its owner's options and bonus account fields into the locally
 * stored user.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.dto.TariffPayResponseImpl
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.HttpUrl.Companion.toHttpUrl

class BoostRepository(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager,
        private val accountManager: YAccountManager
): BoostApi {
    override fun useBoost(productId: String): Single<TariffPayResponseImpl> {
        return rm.executeSingle((apiUrlProvider.value + "products/" + productId + "/boost/use")
                .toHttpUrl().newBuilder().build().put(), TypeToken.get(TariffPayResponseImpl::class.java), "data")
    }

    private fun useBonusesSingle(productId: String, searchId: String?): Single<ProductEntity> {
        val params = LinkedHashMap<String, String>()
        if (searchId != null) {
            params["search_id"] = searchId
        }
        return rm.executeSingle((apiUrlProvider.value + "products/" + productId + "/up")
                .toUrl(params).post(), TypeToken.get(ProductEntity::class.java), "data")
    }

    override fun useBonuses(productId: String, searchId: String?): Completable {
        // The owner of the returned product is used as the fresh user state; the Completable
        // completes once updateLocalUser has run.
        return useBonusesSingle(productId, searchId)
                .map { it.owner }
                .flatMapCompletable { entity ->
                    Completable.fromAction { updateLocalUser(entity) }
                }
    }

    /**
     * Does nothing when accountManager.user is null. Otherwise options are always copied from the
     * given user, while the three bonus fields change only when from.account is non-null. The
     * changed user is then assigned back to accountManager.user.
     */
    internal fun updateLocalUser(from: UserEntity) {
        accountManager.user?.apply {
            options = from.options
            from.account?.let {
                accountBonusCode = it.accountBonusCode
                accountBonusCount = it.accountBonusCount
                accountBonusPerShare = it.accountBonusPerShare
            }
        }?.apply {
            accountManager.user = this
        }
    }
}
