/*
 * Builds SupportHelperImpl for the graph from five providers: the qualified Context, the support
 * link provider, the current-user provider, the device id provider and the build version provider.
 * create() keeps the providers. Each get() resolves all five in constructor order and passes them
 * to newInstance(). No scope is recorded, so every get() returns a new helper with its own
 * BrowserHelper.
 */
package com.selmetec.youla.support.impl.internal.domain;

import android.content.Context;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.BuildVersionProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class SupportHelperImpl_Factory implements Factory<SupportHelperImpl> {
  /**
   * Resolved from the binding marked with the ApplicationContext qualifier recorded in the
   * metadata above.
   */
  private final Provider<Context> context;

  private final Provider<SupportLinkProvider> linkProvider;

  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  private SupportHelperImpl_Factory(Provider<Context> context,
      Provider<SupportLinkProvider> linkProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    this.context = context;
    this.linkProvider = linkProvider;
    this.userInfoProvider = userInfoProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public SupportHelperImpl get() {
    return newInstance(context.get(), linkProvider.get(), userInfoProvider.get(), deviceIdProvider.get(), buildVersionProvider.get());
  }

  public static SupportHelperImpl_Factory create(Provider<Context> context,
      Provider<SupportLinkProvider> linkProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    return new SupportHelperImpl_Factory(context, linkProvider, userInfoProvider, deviceIdProvider, buildVersionProvider);
  }

  /**
   * Takes resolved objects in the same order as the constructor, so a helper can be built by hand,
   * for example in tests.
   */
  public static SupportHelperImpl newInstance(Context context,
      SupportLinkProvider linkProvider, CurrentUserInfoProvider userInfoProvider,
      DeviceIdProvider deviceIdProvider, BuildVersionProvider buildVersionProvider) {
    return new SupportHelperImpl(context, linkProvider, userInfoProvider, deviceIdProvider, buildVersionProvider);
  }
}
