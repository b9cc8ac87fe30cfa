/*
 * Dagger module that binds the user list router and both repository interfaces to their
 * implementations in this package. Through includes it also brings in UserListActivityModule. Each
 * @Binds method has no body: the parameter type is the implementation Dagger supplies, and the
 * return type is the key it is bound under.
 */
package com.selmetec.youla.userlist

import com.selmetec.youla.user_list.data.BlackListRepository
import com.selmetec.youla.user_list.data.SubscriptionsRepository
import com.selmetec.youla.user_list.di.UserListActivityModule
import com.selmetec.youla.user_list.router.UserListExternalRouter
import com.selmetec.youla.userlist.blacklist.BlackListRepositoryImpl
import com.selmetec.youla.userlist.subscriptions.SubscriptionsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module(includes = [UserListActivityModule::class])
interface UserListModule {

    @Binds
    fun bindUserListExternalRouter(userListExternalRouter: UserListExternalRouterImpl): UserListExternalRouter

    @Binds
    fun bindUserSubscriptionsRepository(userSubscriptionsRepository: SubscriptionsRepositoryImpl): SubscriptionsRepository

    @Binds
    fun bindBlackListRepository(blackListRepository: BlackListRepositoryImpl): BlackListRepository
}
