/*
 * Assembles PortfolioRepository for Dagger from five providers covering the account, category
 * configuration, portfolio API, schedulers and category repository. Each get() pulls one object
 * from every provider, in constructor order, and builds a new repository through newInstance;
 * nothing is kept between calls. create() wraps the constructor so the factory itself can be built
 * statically.
 */
package com.selmetec.youla.repository;

import com.selmetec.youla.api.PortfolioApi;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioRepository_Factory implements Factory<PortfolioRepository> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  private final Provider<PortfolioApi> portfolioApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * CategoryRepository needs no import because it is in this same package.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public PortfolioRepository_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<PortfolioApi> portfolioApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
    this.portfolioApiProvider = portfolioApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public PortfolioRepository get() {
    // The order must follow the repository constructor: account manager, category config
    // repository, portfolio API, schedulers factory, category repository. All five types differ,
    // so a mismatch fails to compile instead of silently swapping values.
    return newInstance(accountManagerProvider.get(), categoryConfigRepositoryProvider.get(), portfolioApiProvider.get(), schedulersFactoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static PortfolioRepository_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<PortfolioApi> portfolioApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new PortfolioRepository_Factory(accountManagerProvider, categoryConfigRepositoryProvider, portfolioApiProvider, schedulersFactoryProvider, categoryRepositoryProvider);
  }

  public static PortfolioRepository newInstance(YAccountManager accountManager,
      CategoryConfigRepository categoryConfigRepository, PortfolioApi portfolioApi,
      SchedulersFactory schedulersFactory, CategoryRepository categoryRepository) {
    // A plain pass-through with no checks, so a null dependency reaches the PortfolioRepository
    // constructor as is.
    return new PortfolioRepository(accountManager, categoryConfigRepository, portfolioApi, schedulersFactory, categoryRepository);
  }
}
