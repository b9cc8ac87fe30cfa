/*
 * Produces the chat OverrideInteractor for the Dagger graph. create stores PushModule and three
 * providers. Each get resolves a ChannelBundle, a CompositeDisposablesMap and a
 * CountersRepositoryImpl, then hands them to the module's provideChatOverrideInteractor. The
 * static method of the same name can be called with ready instances, bypassing the providers.
 * Nothing is cached here, so whether the result is shared depends on the providers and the module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor;
import com.selmetec.youla.channels.bundle.ChannelBundle;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;
import com.selmetec.youla.utils.rx.CompositeDisposablesMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists Named, whose value is set on the PushModule method rather than in
 * this class.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvideChatOverrideInteractorFactory implements Factory<OverrideInteractor> {
  private final PushModule module;

  private final Provider<ChannelBundle> bundleProvider;

  private final Provider<CompositeDisposablesMap> compositeDisposablesMapProvider;

  private final Provider<CountersRepositoryImpl> countersRepositoryProvider;

  private PushModule_ProvideChatOverrideInteractorFactory(PushModule module,
      Provider<ChannelBundle> bundleProvider,
      Provider<CompositeDisposablesMap> compositeDisposablesMapProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
    this.compositeDisposablesMapProvider = compositeDisposablesMapProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public OverrideInteractor get() {
    // All three providers are resolved on every call, in the order bundle, disposables map, then
    // counters repository, before the module is invoked.
    return provideChatOverrideInteractor(module, bundleProvider.get(), compositeDisposablesMapProvider.get(), countersRepositoryProvider.get());
  }

  public static PushModule_ProvideChatOverrideInteractorFactory create(PushModule module,
      Provider<ChannelBundle> bundleProvider,
      Provider<CompositeDisposablesMap> compositeDisposablesMapProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider) {
    return new PushModule_ProvideChatOverrideInteractorFactory(module, bundleProvider, compositeDisposablesMapProvider, countersRepositoryProvider);
  }

  public static OverrideInteractor provideChatOverrideInteractor(PushModule instance,
      ChannelBundle bundle, CompositeDisposablesMap compositeDisposablesMap,
      CountersRepositoryImpl countersRepository) {
    // A null result from the module method throws here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideChatOverrideInteractor(bundle, compositeDisposablesMap, countersRepository));
  }
}
