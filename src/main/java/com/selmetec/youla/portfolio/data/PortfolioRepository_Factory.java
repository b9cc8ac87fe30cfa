/*
 * Builds PortfolioRepository instances from five dependencies: auth status, portfolio category
 * config, the portfolio API client, a schedulers factory and the category repository. get resolves
 * every provider and hands the results to newInstance, which calls the constructor, so each get
 * call on this factory creates a new repository. The activity scope named in the annotation is
 * recorded as metadata, and this class keeps no instance between calls.
 */
package com.selmetec.youla.portfolio.data;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryRepository;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.portfolio.data.api.PortfolioApi;
import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PortfolioRepository_Factory implements Factory<PortfolioRepository> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<PortfolioCategoryConfigProvider> portfolioCategoryConfigProvider;

  private final Provider<PortfolioApi> portfolioApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Only stores the providers; none of them is resolved until get runs.
   */
  private PortfolioRepository_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<PortfolioCategoryConfigProvider> portfolioCategoryConfigProvider,
      Provider<PortfolioApi> portfolioApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.authStatusProvider = authStatusProvider;
    this.portfolioCategoryConfigProvider = portfolioCategoryConfigProvider;
    this.portfolioApiProvider = portfolioApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public PortfolioRepository get() {
    // The arguments are resolved in constructor order. If any provider throws, no repository is
    // built and the exception reaches the caller of get.
    return newInstance(authStatusProvider.get(), portfolioCategoryConfigProvider.get(), portfolioApiProvider.get(), schedulersFactoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static PortfolioRepository_Factory create(Provider<AuthStatusProvider> authStatusProvider,
      Provider<PortfolioCategoryConfigProvider> portfolioCategoryConfigProvider,
      Provider<PortfolioApi> portfolioApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new PortfolioRepository_Factory(authStatusProvider, portfolioCategoryConfigProvider, portfolioApiProvider, schedulersFactoryProvider, categoryRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a repository without providers. The
   * argument order must match the constructor's.
   */
  public static PortfolioRepository newInstance(AuthStatusProvider authStatusProvider,
      PortfolioCategoryConfigProvider portfolioCategoryConfigProvider,
      PortfolioApi portfolioApi, SchedulersFactory schedulersFactory,
      CategoryRepository categoryRepository) {
    return new PortfolioRepository(authStatusProvider, portfolioCategoryConfigProvider, portfolioApi, schedulersFactory, categoryRepository);
  }
}
