// Stand-in for the maker's SuperApp SDK community request group (superappApi.group), from its callers: each call goes through the tree's own
// groups.* requests (api/internal/requests/group); several communities are asked one by one.
package com.vk.superapp.api.contract

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.internal.WebBoolApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.group.GroupsGetByIdShortInfo
import com.vk.superapp.api.internal.requests.group.GroupsIsMember
import com.vk.superapp.api.internal.requests.group.GroupsLeave
import io.reactivex.rxjava3.core.Observable

open class SuperappGroupApi {

    open fun sendGetGroupShortInfo(groupId: Long): Observable<WebGroupShortInfo> =
        GroupsGetByIdShortInfo(groupId).toUiObservable(SuperappApiCore.apiManager)

    open fun sendGetGroupsShortInfo(groupIds: List<Long>): Observable<List<WebGroupShortInfo>> =
        Observable.fromIterable(groupIds).concatMap { sendGetGroupShortInfo(it) }.toList().toObservable()

    open fun sendGroupsGetById(groupId: Long): Observable<WebGroup> = sendGetGroupShortInfo(groupId).map { it.group }

    open fun sendGroupsIsMember(groupId: Long, userId: UserId): Observable<Boolean> =
        GroupsIsMember(groupId, userId).toUiObservable(SuperappApiCore.apiManager)

    /** groups.join, answered 1 when the user joined (or asked to, for a closed community). */
    open fun sendGroupsJoin(groupId: Long, notSure: Boolean): Observable<Boolean> =
        object : WebBoolApiRequest("groups.join") {
            init {
                param("group_id", groupId)
                param("not_sure", notSure)
            }
        }.toUiObservable(SuperappApiCore.apiManager)

    open fun sendGroupsLeave(groupId: Long): Observable<Boolean> =
        GroupsLeave(groupId).toUiObservable(SuperappApiCore.apiManager)
}
