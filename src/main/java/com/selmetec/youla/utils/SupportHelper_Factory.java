/*
 * Dagger factory that builds SupportHelper from the application Context, a SupportLinkProvider, a
 * CurrentUserInfoProvider, a YAccountManager and a DeviceIdProvider. create stores the providers,
 * get resolves all five and calls newInstance, and newInstance runs the constructor. The Context
 * is qualified as the application one, and no scope is recorded, so each get builds a new helper.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier that the component uses to choose which Context binding
 * feeds the first parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class SupportHelper_Factory implements Factory<SupportHelper> {
  private final Provider<Context> contextProvider;

  /**
   * The doubled "Provider" in these names comes from wrapping the SupportLinkProvider and
   * CurrentUserInfoProvider types in a Provider.
   */
  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  /**
   * Stores the providers only; none is called until get runs.
   */
  public SupportHelper_Factory(Provider<Context> contextProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider) {
    this.contextProvider = contextProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
  }

  @Override
  public SupportHelper get() {
    // Resolution follows constructor order: context, link provider, user info, account manager,
    // then device id.
    return newInstance(contextProvider.get(), supportLinkProviderProvider.get(), currentUserInfoProviderProvider.get(), yAccountManagerProvider.get(), deviceIdProviderProvider.get());
  }

  public static SupportHelper_Factory create(Provider<Context> contextProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider) {
    return new SupportHelper_Factory(contextProvider, supportLinkProviderProvider, currentUserInfoProviderProvider, yAccountManagerProvider, deviceIdProviderProvider);
  }

  /**
   * Direct path for building the helper from resolved dependencies.
   */
  public static SupportHelper newInstance(Context context,
      SupportLinkProvider supportLinkProvider,
      CurrentUserInfoProvider currentUserInfoProvider, YAccountManager yAccountManager,
      DeviceIdProvider deviceIdProvider) {
    return new SupportHelper(context, supportLinkProvider, currentUserInfoProvider, yAccountManager, deviceIdProvider);
  }
}
