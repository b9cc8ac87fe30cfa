/*
 * Dagger qualifier that selects the SettingsPortfolioItemsMapper binding of PortfolioItemsMapper;
 * it is retained at runtime.
 */
package com.selmetec.youla.portfolio.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PortfolioSettingsQualifier
