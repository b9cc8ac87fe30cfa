/*
 * Builds IslandProductRespondToVacancyInteractorImpl objects from four dependencies: the cached
 * island product repository, current user info, a login intent factory and a job application
 * interactor. create stores the four providers, get resolves them in that order on every call, and
 * newInstance passes the results to the constructor. The argument order is the same in all four
 * lists and must follow the interactor's constructor.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;
import com.selmetec.youla.resume.domain.ApplyForJobInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductRespondToVacancyInteractorImpl_Factory implements Factory<IslandProductRespondToVacancyInteractorImpl> {
  /**
   * The same IslandProductCachedRepository type that the publish and deal interactor factories in
   * this package also depend on.
   */
  private final Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ApplyForJobInteractor> applyForJobInteractorProvider;

  /**
   * Private and free of side effects; create calls it, and it only keeps the providers for later.
   */
  private IslandProductRespondToVacancyInteractorImpl_Factory(
      Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider, Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider, Provider<ApplyForJobInteractor> applyForJobInteractorProvider) {

    this.islandProductCachedRepositoryProvider = islandProductCachedRepositoryProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.applyForJobInteractorProvider = applyForJobInteractorProvider;
  }

  /**
   * Resolves all four providers again on each call and returns a new interactor; if a provider
   * throws, the exception passes straight through and nothing is built.
   */
  @Override
  public IslandProductRespondToVacancyInteractorImpl get() {
    return newInstance(islandProductCachedRepositoryProvider.get(), currentUserInfoProviderProvider.get(), loginIntentFactoryProvider.get(), applyForJobInteractorProvider.get());
  }

  public static IslandProductRespondToVacancyInteractorImpl_Factory create(
      Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider, Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider, Provider<ApplyForJobInteractor> applyForJobInteractorProvider) {
    return new IslandProductRespondToVacancyInteractorImpl_Factory(islandProductCachedRepositoryProvider, currentUserInfoProviderProvider, loginIntentFactoryProvider, applyForJobInteractorProvider);
  }

  /**
   * Usable without the factory when the four objects are already at hand; get funnels through it
   * as well.
   */
  public static IslandProductRespondToVacancyInteractorImpl newInstance(
      IslandProductCachedRepository islandProductCachedRepository, CurrentUserInfoProvider currentUserInfoProvider, LoginIntentFactory loginIntentFactory,
      ApplyForJobInteractor applyForJobInteractor) {
    return new IslandProductRespondToVacancyInteractorImpl(islandProductCachedRepository, currentUserInfoProvider, loginIntentFactory, applyForJobInteractor);
  }
}
