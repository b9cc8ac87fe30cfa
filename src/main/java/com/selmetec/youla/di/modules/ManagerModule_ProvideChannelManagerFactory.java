/*
 * Builds the ChannelManager by collecting seven dependencies and passing them to
 * ManagerModule.provideChannelManager: current user info, executors, the Centrifuge credentials
 * API, a messenger suggest interactor, a P2pConsumer, a ChannelBundle and an AbConfigProvider.
 * create only stores the providers, so none of the dependencies is produced until get runs. The
 * static provideChannelManager accepts values already in hand and applies the same null check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.channels.bundle.ChannelBundle;
import com.selmetec.youla.channels.centrifuge.CentrifugeCredentialsApi;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.p2p.domain.P2pConsumer;
import com.selmetec.youla.messenger.interactor.MessengerSuggestInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope appears only as metadata; this class stores no result, and each get call invokes
 * the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ManagerModule_ProvideChannelManagerFactory implements Factory<ChannelManager> {
  private final ManagerModule module;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<CentrifugeCredentialsApi> credentialsApiProvider;

  private final Provider<MessengerSuggestInteractor> suggestInteractorProvider;

  private final Provider<P2pConsumer> p2pConsumerProvider;

  private final Provider<ChannelBundle> bundleProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * Private, so instances come only from create; the eight references are stored as given, with no
   * null checks.
   */
  private ManagerModule_ProvideChannelManagerFactory(
      ManagerModule module,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YExecutors> executorsProvider,
      Provider<CentrifugeCredentialsApi> credentialsApiProvider,
      Provider<MessengerSuggestInteractor> suggestInteractorProvider,
      Provider<P2pConsumer> p2pConsumerProvider,
      Provider<ChannelBundle> bundleProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.executorsProvider = executorsProvider;
    this.credentialsApiProvider = credentialsApiProvider;
    this.suggestInteractorProvider = suggestInteractorProvider;
    this.p2pConsumerProvider = p2pConsumerProvider;
    this.bundleProvider = bundleProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ChannelManager get() {
    // Each time get runs, the providers are called in parameter order, left to right. A provider
    // that throws stops the later ones and the module call, and a null return from
    // provideChannelManager becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideChannelManager(
            currentUserInfoProvider.get(),
            executorsProvider.get(),
            credentialsApiProvider.get(),
            suggestInteractorProvider.get(),
            p2pConsumerProvider.get(),
            bundleProvider.get(),
            abConfigProvider.get()));
  }

  /**
   * Wraps the module and providers without calling any of them, which keeps wiring the graph
   * separate from constructing a ChannelManager.
   */
  public static ManagerModule_ProvideChannelManagerFactory create(
      ManagerModule module,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YExecutors> executorsProvider,
      Provider<CentrifugeCredentialsApi> credentialsApiProvider,
      Provider<MessengerSuggestInteractor> suggestInteractorProvider,
      Provider<P2pConsumer> p2pConsumerProvider,
      Provider<ChannelBundle> bundleProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ManagerModule_ProvideChannelManagerFactory(
        module,
        currentUserInfoProvider,
        executorsProvider,
        credentialsApiProvider,
        suggestInteractorProvider,
        p2pConsumerProvider,
        bundleProvider,
        abConfigProvider);
  }

  /** Proxies {@link ManagerModule#provideChannelManager(CurrentUserInfoProvider, YExecutors, CentrifugeCredentialsApi, MessengerSuggestInteractor, P2pConsumer, ChannelBundle, AbConfigProvider)}. */
  public static ChannelManager provideChannelManager(
      ManagerModule instance,
      CurrentUserInfoProvider currentUserInfoProvider,
      YExecutors executors,
      CentrifugeCredentialsApi credentialsApi,
      MessengerSuggestInteractor suggestInteractor,
      P2pConsumer p2pConsumer,
      ChannelBundle channelBundle,
      AbConfigProvider abConfigProvider2) {
    // Arguments reach the module in the same order as in get; abConfigProvider2 is the
    // AbConfigProvider value passed as the seventh argument.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChannelManager(
            currentUserInfoProvider,
            executors,
            credentialsApi,
            suggestInteractor,
            p2pConsumer,
            channelBundle,
            abConfigProvider2));
  }
}
