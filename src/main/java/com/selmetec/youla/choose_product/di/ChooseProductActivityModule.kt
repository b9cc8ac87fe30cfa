/*
 * Dagger module that has dagger-android generate an ActivityScope subcomponent, so
 * ChooseProductActivity can get its members injected through AndroidInjection.
 */
package com.selmetec.youla.choose_product.di

import com.selmetec.youla.choose_product.ChooseProductActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChooseProductActivityModule {

    @ActivityScope
    @ContributesAndroidInjector()
    internal abstract fun contributeChooseProductActivity(): ChooseProductActivity
}
