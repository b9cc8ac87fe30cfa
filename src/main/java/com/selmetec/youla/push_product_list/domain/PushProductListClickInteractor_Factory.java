/*
 * Builds PushProductListClickInteractor from an RxFilterManager and a
 * PushProductListSettingsHolder. The constructor or create stores both providers. Each get
 * resolves them and passes the values to newInstance, which calls the interactor's constructor. No
 * instance is cached, so every get returns a new interactor, though the holder it receives may be
 * shared when its binding is scoped.
 */
package com.selmetec.youla.push_product_list.domain;

import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope and no qualifiers: the settings-holder parameter is unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushProductListClickInteractor_Factory implements Factory<PushProductListClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<PushProductListSettingsHolder> settingsHolderProvider;

  public PushProductListClickInteractor_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PushProductListSettingsHolder> settingsHolderProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.settingsHolderProvider = settingsHolderProvider;
  }

  @Override
  public PushProductListClickInteractor get() {
    return newInstance(rxFilterManagerProvider.get(), settingsHolderProvider.get());
  }

  public static PushProductListClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PushProductListSettingsHolder> settingsHolderProvider) {
    return new PushProductListClickInteractor_Factory(rxFilterManagerProvider, settingsHolderProvider);
  }

  /**
   * The argument order matches the PushProductListClickInteractor constructor, so it must be kept
   * in step with that constructor.
   */
  public static PushProductListClickInteractor newInstance(RxFilterManager rxFilterManager,
      PushProductListSettingsHolder settingsHolder) {
    return new PushProductListClickInteractor(rxFilterManager, settingsHolder);
  }
}
