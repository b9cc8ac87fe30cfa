/*
 * Binds portfolio implementations to the interfaces the rest of the feature injects. Both mappers
 * are bound to the same PortfolioItemsMapper type, so each binding carries its own qualifier. An
 * injection site must use the matching qualifier to get the product mapper or the settings mapper,
 * because two unqualified bindings of one type would conflict in Dagger. The analytics binding has
 * only one implementation, so it needs no qualifier.
 */
package com.selmetec.youla.portfolio.di

import com.selmetec.youla.portfolio.domain.PortfolioAnalyticsImpl
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider
import com.selmetec.youla.portfolio.presentation.mapper.PortfolioItemsMapper
import com.selmetec.youla.portfolio.presentation.mapper.ProductPortfolioItemsMapper
import com.selmetec.youla.portfolio.presentation.mapper.SettingsPortfolioItemsMapper
import dagger.Binds
import dagger.Module

@Module
internal abstract class PortfolioInternalModule {

    @PortfolioProductQualifier
    @Binds
    internal abstract fun bindProductPortfolioMapper(
        mapper: ProductPortfolioItemsMapper
    ): PortfolioItemsMapper

    @PortfolioSettingsQualifier
    @Binds
    internal abstract fun bindSettingsPortfolioItemsMapper(
        mapper: SettingsPortfolioItemsMapper
    ): PortfolioItemsMapper

    @Binds
    internal abstract fun bindPortfolioAnalytics(
        analytics: PortfolioAnalyticsImpl
    ): PortfolioAnalyticsProvider
}
