/*
 * Dagger module that maps the two action factory interfaces to their implementations, so injecting
 * either interface yields the matching Impl class.
 */
package com.selmetec.youla.base.action.impl.di

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.factory.ActionParamsValidateFactory
import com.selmetec.youla.base.action.impl.ActionParamsFactoryImpl
import com.selmetec.youla.base.action.impl.ActionParamsValidateFactoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ActionsModule {
    @Binds
    @Singleton
    internal abstract fun bindActionParamsFactory(actions: ActionParamsFactoryImpl): ActionParamsFactory

    @Binds
    @Singleton
    internal abstract fun bindActionParamsValidateFactory(analytics: ActionParamsValidateFactoryImpl): ActionParamsValidateFactory
}
