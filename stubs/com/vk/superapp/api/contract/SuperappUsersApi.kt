// Stand-in for the maker's SuperApp SDK user request group (superappApi.users), from its caller: the short profiles of users by id, asked with
// users.get and read through the tree's UsersMapper.
package com.vk.superapp.api.contract

import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.contract.mappers.UsersMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

open class SuperappUsersApi {

    open fun sendGetUsersShortInfo(appId: Long, userIds: List<UserId>): Observable<List<WebUserShortInfo>> =
        object : WebApiRequest<List<WebUserShortInfo>>("users.get") {
            init {
                param("user_ids", userIds.joinToString(",") { it.value.toString() })
                param("fields", "sex,photo_50,photo_100,photo_200,photo_400,photo_base,city,is_closed,can_access_closed")
            }

            override fun parse(responseJson: JSONObject): List<WebUserShortInfo> {
                val items = responseJson.optJSONArray("response") ?: return emptyList()
                val users = List(items.length()) { UsersUserFullDto(items.getJSONObject(it).toString()) }
                return UsersMapper(ImageMapper()).map(users)
            }
        }.toUiObservable(SuperappApiCore.apiManager)
}
