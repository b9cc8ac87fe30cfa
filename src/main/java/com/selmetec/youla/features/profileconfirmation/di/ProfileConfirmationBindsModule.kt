/*
 * Dagger module that supplies ProfileConfirmationRouterDelegateImpl, made through its injectable
 * no-argument constructor, wherever ProfileConfirmationRouterDelegate is requested.
 */
package com.selmetec.youla.features.profileconfirmation.di

import com.selmetec.youla.features.profileconfirmation.ProfileConfirmationRouterDelegateImpl
import com.selmetec.youla.profileconfirmation.ProfileConfirmationRouterDelegate
import dagger.Binds
import dagger.Module

@Module
interface ProfileConfirmationBindsModule {

    @Binds
    fun profileConfirmationRouterDelegate(
        profileConfirmationRouterDelegate: ProfileConfirmationRouterDelegateImpl
    ): ProfileConfirmationRouterDelegate
}
