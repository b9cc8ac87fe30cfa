/*
 * Registers a dagger-android injector so YContentProvider can receive field injection.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.database.YContentProvider
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class ContentProviderBuilderModule {

    @ContributesAndroidInjector()
    abstract fun yContentProvider(): YContentProvider
}
