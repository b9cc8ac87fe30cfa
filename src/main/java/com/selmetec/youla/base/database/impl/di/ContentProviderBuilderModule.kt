/*
 * Lets Dagger generate an injector for YContentProvider so the provider receives its dependencies
 * through Android injection.
 */
package com.selmetec.youla.base.database.impl.di

import com.selmetec.youla.base.database.impl.YContentProvider
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ContentProviderBuilderModule {
    @ContributesAndroidInjector
    abstract fun yContentProvider(): YContentProvider
}
