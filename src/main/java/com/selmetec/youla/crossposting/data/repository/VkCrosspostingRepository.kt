/*
 * Caches VK crossposting groups per product id in front of VkCrosspostingApi. Posting and
 * subscribing go straight to the API. Because the class is a Singleton, the cache lives until
 * clear() is called.
 */
package com.selmetec.youla.crossposting.data.repository

import com.selmetec.youla.JoinVkGroupMutation
import com.selmetec.youla.PostProductToVkGroupsMutation
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.core.R
import com.selmetec.youla.crossposting.data.api.VkCrosspostingApi
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.VkCrosspostingGroups
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VkCrosspostingRepository @Inject constructor(
        private val api: VkCrosspostingApi,
        private val resourceProvider: ResourceProvider
) {
    /**
     * This is a thread-safe map. If two subscriptions find no entry, both call the API, and the
     * later result overwrites the earlier one.
     */
    private val groupsByProduct = ConcurrentHashMap<String, VkCrosspostingGroups>()

    fun clear() {
        groupsByProduct.clear()
    }

    /**
     * Single.defer runs the cache lookup on each subscription, not when the Single is created.
     * With forceReload the entry is dropped first, so the API is always called. If the response's
     * groups are null, the method throws GqlApiException with the localized unknown-error text and
     * caches nothing.
     */
    fun loadVkCrosspostingGroups(productId: String, forceReload: Boolean): Single<VkCrosspostingGroups> =
        Single.defer {
            if (forceReload) {
                groupsByProduct.remove(productId)
            }

            val cachedGroups = groupsByProduct[productId]

            return@defer if (cachedGroups != null) {
                Single.just(cachedGroups)
            } else {
                api.loadVkCrosspostingGroups(productId)
                    .map { data ->
                        data.vkCrosspostingGroups?.vkCrosspostingGroups
                            ?.also { groups ->
                                groupsByProduct[productId] = groups
                            }
                            ?: throw GqlApiException(message = resourceProvider.getString(R.string.unknown_error))
                    }
            }
        }

    fun postToVkGroups(productId: String, groupIds: List<Int>): Single<PostProductToVkGroupsMutation.Data> =
        api.postToVkGroups(productId, groupIds)

    fun subscribeVkGroup(groupId: Int): Single<JoinVkGroupMutation.Data> =
        api.subscribeVkGroup(groupId)
}
