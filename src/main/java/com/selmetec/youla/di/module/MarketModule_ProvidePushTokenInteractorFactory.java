/*
 * Builds the PushTokenInteractor for the graph. get() resolves seven dependencies, from
 * FlavorBranch through Application, and passes them with the module to
 * MarketModule.providePushTokenInteractor. create only stores the module and providers, so nothing
 * is resolved until get() runs. The static method is the one place that calls the module, used by
 * get() and open to any caller that already holds the values.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.base.push.data.PushTokenRepository;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;
import com.selmetec.youla.base.push.service.PushTokenWorkManager;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata, and the factory keeps no instance of its own,
 * so each get() calls the module again and reuse depends on the component caching this factory's
 * result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MarketModule_ProvidePushTokenInteractorFactory implements Factory<PushTokenInteractor> {
  private final MarketModule module;

  /**
   * Every provider field is read only inside get(), and Java evaluates the arguments left to
   * right, so a provider that throws stops resolution of the ones listed after it.
   */
  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<PushTokenRepository> pushTokenRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<PushTokenWorkManager> pushTokenWorkManagerProvider;

  private final Provider<Application> applicationProvider;

  private MarketModule_ProvidePushTokenInteractorFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<PushTokenRepository> pushTokenRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<PushTokenWorkManager> pushTokenWorkManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.authStatusProvider = authStatusProvider;
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.pushTokenWorkManagerProvider = pushTokenWorkManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushTokenInteractor get() {
    // Calls get() on every provider for each request, so unscoped dependencies are built again
    // each time this factory is asked.
    return providePushTokenInteractor(module, flavorBranchProvider.get(), authStatusProvider.get(), pushTokenRepositoryProvider.get(), schedulersFactoryProvider.get(), executorsProvider.get(), pushTokenWorkManagerProvider.get(), applicationProvider.get());
  }

  public static MarketModule_ProvidePushTokenInteractorFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<PushTokenRepository> pushTokenRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<PushTokenWorkManager> pushTokenWorkManagerProvider,
      Provider<Application> applicationProvider) {
    return new MarketModule_ProvidePushTokenInteractorFactory(module, flavorBranchProvider, authStatusProvider, pushTokenRepositoryProvider, schedulersFactoryProvider, executorsProvider, pushTokenWorkManagerProvider, applicationProvider);
  }

  public static PushTokenInteractor providePushTokenInteractor(MarketModule instance,
      FlavorBranch flavorBranch, AuthStatusProvider authStatusProvider,
      PushTokenRepository pushTokenRepository, SchedulersFactory schedulersFactory,
      YExecutors executors, PushTokenWorkManager pushTokenWorkManager, Application application) {
    // Arguments are passed positionally and must match the module method's parameter order; a null
    // return is turned into a NullPointerException by checkNotNullFromProvides instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenInteractor(flavorBranch, authStatusProvider, pushTokenRepository, schedulersFactory, executors, pushTokenWorkManager, application));
  }
}
