/*
 * Creates PortfolioLogicInitializer objects that wrap an UpdatePortfolioInteractor: get() resolves
 * the interactor provider and hands the result to newInstance, which calls the constructor. No
 * instance is cached here, so each get() builds a new initializer.
 */
package com.selmetec.youla.portfolio.domain.initializer;

import com.selmetec.youla.portfolio.domain.UpdatePortfolioInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioLogicInitializer_Factory implements Factory<PortfolioLogicInitializer> {
  private final Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider;

  /**
   * Private; create() stores the provider without resolving it, so building the factory does not
   * yet build an interactor.
   */
  private PortfolioLogicInitializer_Factory(
      Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider) {
    this.updatePortfolioInteractorProvider = updatePortfolioInteractorProvider;
  }

  @Override
  public PortfolioLogicInitializer get() {
    return newInstance(updatePortfolioInteractorProvider.get());
  }

  public static PortfolioLogicInitializer_Factory create(
      Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider) {
    return new PortfolioLogicInitializer_Factory(updatePortfolioInteractorProvider);
  }

  /**
   * Takes an already built interactor and calls the constructor directly, bypassing the provider.
   */
  public static PortfolioLogicInitializer newInstance(
      UpdatePortfolioInteractor updatePortfolioInteractor) {
    return new PortfolioLogicInitializer(updatePortfolioInteractor);
  }
}
