/*
 * Dagger module that binds the portfolio provider, router and event mapper interfaces to their
 * implementations here. It includes the portfolio activity and internal modules, so adding this
 * one module wires the whole feature.
 */
package com.selmetec.youla.features.portfolio

import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider
import com.selmetec.youla.portfolio.di.PortfolioActivityModule
import com.selmetec.youla.portfolio.di.PortfolioInternalModule
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import dagger.Binds
import dagger.Module

@Module(includes = [
    PortfolioActivityModule::class,
    PortfolioInternalModule::class
])
interface PortfolioModule {

    /**
     * Each binding is an alias, and Dagger builds the implementation through its injectable
     * constructor.
     */
    @Binds
    fun bindPortfolioCategoryConfigProvider(analytics: PortfolioCategoryConfigProviderImpl): PortfolioCategoryConfigProvider

    @Binds
    fun bindPortfolioExternalRouter(resumeRouter: PortfolioExternalRouterImpl): PortfolioExternalRouter

    @Binds
    fun bindPortfolioUiEventMapperImpl(analytics: PortfolioExternalUiEventMapperImpl): PortfolioExternalUiEventMapper
}
