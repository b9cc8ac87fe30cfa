/*
 * Generates a fragment-scoped injector for UserListFragment and includes UserListInternalModule,
 * so the activity-scoped config binding lives in the activity's subcomponent.
 */
package com.selmetec.youla.user_list.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.user_list.presentation.UserListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [UserListInternalModule::class])
internal abstract class UserListFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contributeUserListFragment(): UserListFragment
}
