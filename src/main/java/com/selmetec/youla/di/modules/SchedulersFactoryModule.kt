/*
 * Declared as an object, so Dagger calls its provider without creating a module instance;
 * @Singleton shares one SchedulersFactoryImpl wrapping the injected Executor per component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactoryImpl
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import javax.inject.Singleton

@Module
object SchedulersFactoryModule {

    @Provides
    @Singleton
    fun provideSchedulersFactory(executor: Executor): SchedulersFactory {
        return SchedulersFactoryImpl(executor)
    }
}
