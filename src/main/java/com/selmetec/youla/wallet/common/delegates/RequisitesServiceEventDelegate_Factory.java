/*
 * Builds RequisitesServiceEventDelegate instances for Dagger from providers of resources and
 * dialog delegates. Each get() resolves both and constructs a new delegate, and the factory stores
 * nothing besides the two providers.
 */
package com.selmetec.youla.wallet.common.delegates;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequisitesServiceEventDelegate_Factory implements Factory<RequisitesServiceEventDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Which DialogsDelegates instance arrives here is decided by the provider given to create();
   * this factory neither creates nor shares one itself.
   */
  private final Provider<DialogsDelegates> dialogsDelegatesProvider;

  private RequisitesServiceEventDelegate_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider) {
    this.resourceProvider = resourceProvider;
    this.dialogsDelegatesProvider = dialogsDelegatesProvider;
  }

  @Override
  public RequisitesServiceEventDelegate get() {
    // Both providers are resolved on each call, so two get() calls give two distinct delegates.
    return newInstance(resourceProvider.get(), dialogsDelegatesProvider.get());
  }

  public static RequisitesServiceEventDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider) {
    return new RequisitesServiceEventDelegate_Factory(resourceProvider, dialogsDelegatesProvider);
  }

  /**
   * Same argument order as get(): resources first, then dialog delegates.
   */
  public static RequisitesServiceEventDelegate newInstance(ResourceProvider resourceProvider,
      DialogsDelegates dialogsDelegates) {
    return new RequisitesServiceEventDelegate(resourceProvider, dialogsDelegates);
  }
}
