/*
 * Dagger module that wires the support feature. Each @Binds method maps an interface to its Impl,
 * so injecting SupportAnalytics, SupportBottomSheetFragmentProvider or SupportLinkProvider yields
 * the implementation. The injector contribution lets SupportBottomSheetDialogFragment receive its
 * dependencies.
 */
package com.selmetec.youla.support.impl.di

import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.support.api.SupportLinkProvider
import com.selmetec.youla.support.impl.internal.domain.SupportAnalytics
import com.selmetec.youla.support.impl.internal.domain.SupportAnalyticsImpl
import com.selmetec.youla.support.impl.internal.domain.SupportLinkProviderImpl
import com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetDialogFragment
import com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetFragmentProviderImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class SupportModule {

    @Binds
    internal abstract fun provideSupportAnalytics(supportAnalytics: SupportAnalyticsImpl): SupportAnalytics

    /**
     * Generates a dagger.android subcomponent so the dialog fragment's fields can be injected when
     * it attaches.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSupportBottomSheetDialogFragment(): SupportBottomSheetDialogFragment

    @Binds
    internal abstract fun bindSupportBottomSheetFragmentProvider(impl: SupportBottomSheetFragmentProviderImpl): SupportBottomSheetFragmentProvider

    @Binds
    internal abstract fun provideSupportLinkProvider(supportAnalytics: SupportLinkProviderImpl): SupportLinkProvider
}
