/*
 * Wraps RecommendedGroupsApi for the recommended-groups feature. The product lookup is mapped to
 * domain RecommendedGroupData, while join and leave calls are passed through unchanged as
 * Completables.
 */
package com.selmetec.youla.recommendedgroup.data

import com.selmetec.youla.recommendedgroup.data.dto.RecommendedGroupsDto
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupData
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONException
import javax.inject.Inject

class RecommendedGroupsRepository @Inject constructor(
        private val recommendedGroupsApi: RecommendedGroupsApi
) {

    fun getForProduct(productId: String): Single<List<RecommendedGroupData>> {
        return recommendedGroupsApi
                .getRecommendedGroupsForProduct(productId)
                .map(this::toGroupDataList)
    }

    @Throws(JSONException::class)
    fun subscribeToGroup(groupId: String): Completable {
        return recommendedGroupsApi.joinVkGroup(groupId)
    }

    @Throws(JSONException::class)
    fun unsubscribeFromGroup(groupId: String): Completable {
        return recommendedGroupsApi.leaveVkGroup(groupId)
    }

    /**
     * Keeps at most the first three groups in server order: five returned give three, two give
     * two, and none gives an empty list. isSubscribed is always false, and isClosed is not carried
     * over.
     */
    private fun toGroupDataList(dtoList: RecommendedGroupsDto): List<RecommendedGroupData> {
        return dtoList
                .recommendedGroups
                .take(3)
                .map {
                    RecommendedGroupData(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            image = it.image,
                            isSubscribed = false
                    )
                }
    }
}
