/*
 * Dagger module that binds the blacklist and subscriptions repository implementations and the
 * external router to the interfaces the user list feature asks for. It also pulls in
 * UserListActivityModule. Each @Binds method only maps one implementation to its interface, and
 * Dagger supplies the instance through its injected constructor.
 */
package com.selmetec.youla.features.userlist

import com.selmetec.youla.features.userlist.blacklist.BlackListRepositoryImpl
import com.selmetec.youla.features.userlist.subscriptions.UserSubscriptionsRepositoryImpl
import com.selmetec.youla.user_list.data.BlackListRepository
import com.selmetec.youla.user_list.data.UserSubscriptionsRepository
import com.selmetec.youla.user_list.di.UserListActivityModule
import com.selmetec.youla.user_list.router.UserListExternalRouter
import dagger.Binds
import dagger.Module

@Module(includes = [UserListActivityModule::class])
interface UserListModule {

    @Binds
    fun bindUserSubscriptionsRepository(
            repository: UserSubscriptionsRepositoryImpl
    ): UserSubscriptionsRepository

    @Binds
    fun bindBlackListRepository(repository: BlackListRepositoryImpl): BlackListRepository

    @Binds
    fun bindUserListExternalRouter(router: UserListExternalRouterImpl): UserListExternalRouter

}
