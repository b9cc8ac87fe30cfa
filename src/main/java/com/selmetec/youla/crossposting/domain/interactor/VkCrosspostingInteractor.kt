/*
 * Domain layer over VkCrosspostingRepository that loads a product's crossposting groups, posts a
 * product to groups and joins a group, turning repository responses into domain models through
 * VkCrosspostingMapper. The two mutating calls treat a missing payload as a failure and throw
 * GqlApiException with a localized unknown-error message, so the Single errors.
 */
package com.selmetec.youla.crossposting.domain.interactor

import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.core.R
import com.selmetec.youla.crossposting.data.repository.VkCrosspostingRepository
import com.selmetec.youla.crossposting.domain.mappers.VkCrosspostingMapper
import com.selmetec.youla.crossposting.domain.model.PostedGroupsData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingGroupsData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingResult
import com.selmetec.youla.domain.provider.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject

class VkCrosspostingInteractor @Inject constructor(
        private val repository: VkCrosspostingRepository,
        private val mapper: VkCrosspostingMapper,
        private val resourceProvider: ResourceProvider) {

    /**
     * Always passes forceReload=false, then maps only the postedGroups part of the response.
     */
    fun getPostedGroups(productId: String): Single<PostedGroupsData> = repository.loadVkCrosspostingGroups(productId, false)
            .map { mapper.map(it.postedGroups) }

    fun loadVkCrosspostingGroups(productId: String, forceReload: Boolean): Single<VkCrosspostingGroupsData> =
            repository.loadVkCrosspostingGroups(productId, forceReload).map { mapper.map(it) }

    fun postToVkGroups(productId: String, groupIds: List<Int>): Single<VkCrosspostingResult> = repository.postToVkGroups(
            productId = productId, groupIds = groupIds)
            .map {
                // A null postProductToVkGroups becomes an exception inside map, so subscribers get
                // onError instead of a null value.
                it.postProductToVkGroups?.let(mapper::map)
                        ?: throw GqlApiException(message = resourceProvider.getString(R.string.unknown_error))
            }

    fun subscribeVkGroup(groupId: Int): Single<VkCrosspostingResult> = repository.subscribeVkGroup(groupId)
            .map {
                // Follows the same null-to-error rule as postToVkGroups, applied to the
                // joinVkGroup payload.
                it.joinVkGroup?.let(mapper::map)
                        ?: throw GqlApiException(message = resourceProvider.getString(R.string.unknown_error))
            }
}
