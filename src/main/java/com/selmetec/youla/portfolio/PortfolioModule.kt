/*
 * Dagger module that binds the portfolio feature's provider interfaces to their implementations in
 * this package. It also pulls in the feature's activity and internal modules, so one include wires
 * the whole feature.
 */
package com.selmetec.youla.portfolio

import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider
import com.selmetec.youla.portfolio.di.PortfolioActivityModule
import com.selmetec.youla.portfolio.di.PortfolioInternalModule
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import dagger.Binds
import dagger.Module

/**
 * Bindings from the included modules join this graph, so an interface bound here must not be bound
 * in them too.
 */
@Module(
    includes = [
        PortfolioActivityModule::class,
        PortfolioInternalModule::class,
    ]
)
interface PortfolioModule {

    @Binds
    fun bindPortfolioCategoryConfigProvider(
        analytics: PortfolioCategoryConfigProviderImpl
    ): PortfolioCategoryConfigProvider

    @Binds
    fun bindPortfolioUiEventMapperImpl(
        analytics: PortfolioExternalUiEventMapperImpl
    ): PortfolioExternalUiEventMapper

    @Binds
    fun bindPortfolioAnalytics(analytics: PortfolioAnalyticsImpl): PortfolioAnalyticsProvider

    @Binds
    fun bindPortfolioExternalRouter(resumeRouter: PortfolioExternalRouterImpl): PortfolioExternalRouter

}
