/*
 * Wires follower list updates for the viewed user into the user list. At start it subscribes to
 * the repository's followers stream for the user id in the initial params and posts each emitted
 * value as UserListSideAction.Updated back into the action stream.
 */
package com.selmetec.youla.user_list.domain.initializer

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.user_list.data.UserSubscriptionsRepository
import com.selmetec.youla.user_list.domain.UserListAction
import com.selmetec.youla.user_list.domain.UserListSideAction
import com.selmetec.youla.user_list.domain.model.UserListState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.Initializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FollowersLogicInitializer @Inject constructor(
    private val subscriptionsRepository: UserSubscriptionsRepository,
    private val schedulersFactory: SchedulersFactory
) : Initializer<UserListAction, UserListState> {
    override fun Environment<UserListAction>.invoke(
        initialState: UserListState
    ) {
        // Without a user id there is no list to watch, so it returns early and no followers task
        // is registered.
        val userId = initialState.initialParams.userId ?: return

        // Runs on the work scheduler. Only emitted values post an action, while errors are handed
        // to emptyConsumer(). The key is distinct from the followings and black list task keys.
        tasks["followers_updates"] = subscriptionsRepository
            .getFollowersListUpdates(userId)
            .subscribeOn(schedulersFactory.work)
            .toTask(
                Consumer { updated -> actions.post(UserListSideAction.Updated(updated)) },
                emptyConsumer()
            )
    }
}
