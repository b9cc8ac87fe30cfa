/*
 * Dagger module that binds the four public info-block interfaces to internal implementations, so
 * consumers depend only on api types.
 */
package com.selmetec.youla.infoblock.impl.di

import com.selmetec.youla.infoblock.api.InfoBlockAlertWrapperFactory
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockCreateProductPopup
import com.selmetec.youla.infoblock.api.InfoBlockInteractor
import com.selmetec.youla.infoblock.impl.internal.InfoBlockAnalyticsImpl
import com.selmetec.youla.infoblock.impl.internal.domain.CompositeInfoBlockInteractorImpl
import com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockAlertWrapperFactoryImpl
import com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockCreateProductPopupImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class InfoBlockModule {

    @Binds
    internal abstract fun bindInfoBlockInteractor(impl: CompositeInfoBlockInteractorImpl): InfoBlockInteractor

    @Binds
    internal abstract fun bindInfoBlockAnalytics(impl: InfoBlockAnalyticsImpl): InfoBlockAnalytics

    @Binds
    internal abstract fun bindInfoBlockAlertWrapperFactory(impl: InfoBlockAlertWrapperFactoryImpl): InfoBlockAlertWrapperFactory

    @Binds
    internal abstract fun bindInfoBlockCreateProductPopupFactory(impl: InfoBlockCreateProductPopupImpl): InfoBlockCreateProductPopup
}
