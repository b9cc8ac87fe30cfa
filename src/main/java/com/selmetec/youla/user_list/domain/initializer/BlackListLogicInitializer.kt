/*
 * Registers a long-lived task when the user list environment starts, turning each black list
 * update from the repository into a UserListSideAction.Updated posted to the same action stream
 * the list handles. The initial state is never read, so the task is set up whatever the list
 * parameters are.
 */
package com.selmetec.youla.user_list.domain.initializer

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.user_list.data.BlackListRepository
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

class BlackListLogicInitializer @Inject constructor(
    private val blackListRepository: BlackListRepository,
    private val schedulersFactory: SchedulersFactory
) : Initializer<UserListAction, UserListState> {
    override fun Environment<UserListAction>.invoke(
        initialState: UserListState
    ) {
        // Subscribed on the work scheduler. Only emitted values post an action, while errors go to
        // emptyConsumer(). The key names this task in the environment's task map.
        tasks["blacklist_updates"] = blackListRepository
            .getBlackListUpdates()
            .subscribeOn(schedulersFactory.work)
            .toTask(
                Consumer { updated -> actions.post(UserListSideAction.Updated(updated)) },
                emptyConsumer()
            )
    }
}
