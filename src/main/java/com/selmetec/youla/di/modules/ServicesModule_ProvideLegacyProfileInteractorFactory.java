/*
 * Provides the ProfileInteractor binding while putting off the creation of its ProfileRepository.
 * get() resolves the account manager and the schedulers factory at once, but wraps the repository
 * provider in DoubleCheck.lazy, so the repository is only built when the interactor first asks for
 * it. Everything goes through ServicesModule.provideLegacyProfileInteractor via the static helper,
 * and the empty scope metadata marks the binding as unscoped.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.impl.ProfileInteractor;
import com.selmetec.youla.repository.impl.ProfileRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideLegacyProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final ServicesModule module;

  private final Provider<YAccountManager> yAccountManagerProvider;

  // Kept as a provider and never resolved here, so get() can turn it into a Lazy; calling get() on
  // it directly would build the repository right away.
  private final Provider<ProfileRepository> anonProfileRepositoryLazyProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ServicesModule_ProvideLegacyProfileInteractorFactory(ServicesModule module,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<ProfileRepository> anonProfileRepositoryLazyProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.module = module;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.anonProfileRepositoryLazyProvider = anonProfileRepositoryLazyProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // DoubleCheck.lazy makes a new Lazy on each call. That Lazy calls the repository provider at
    // most once, on its first get(), and returns the same instance after that, even across
    // threads. Two interactors from two calls here therefore do not share a Lazy.
    return provideLegacyProfileInteractor(module, yAccountManagerProvider.get(), DoubleCheck.lazy(anonProfileRepositoryLazyProvider), schedulersFactoryProvider.get());
  }

  public static ServicesModule_ProvideLegacyProfileInteractorFactory create(ServicesModule module,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<ProfileRepository> anonProfileRepositoryLazyProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ServicesModule_ProvideLegacyProfileInteractorFactory(module, yAccountManagerProvider, anonProfileRepositoryLazyProvider, schedulersFactoryProvider);
  }

  // Takes a Lazy rather than a ProfileRepository, so a caller outside the component can pass its
  // own deferred repository and still get the null check.
  public static ProfileInteractor provideLegacyProfileInteractor(ServicesModule instance,
      YAccountManager yAccountManager, Lazy<ProfileRepository> anonProfileRepositoryLazy,
      SchedulersFactory schedulersFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyProfileInteractor(yAccountManager, anonProfileRepositoryLazy, schedulersFactory));
  }
}
