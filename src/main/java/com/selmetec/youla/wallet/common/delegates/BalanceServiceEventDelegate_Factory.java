/*
 * Builds BalanceServiceEventDelegate instances for Dagger from providers of resources, dialog
 * delegates and an image loader. create() captures the three providers, and each get() resolves
 * them in order and constructs a new delegate. No scope is recorded, so every call yields a
 * separate delegate.
 */
package com.selmetec.youla.wallet.common.delegates;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BalanceServiceEventDelegate_Factory implements Factory<BalanceServiceEventDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * DialogsDelegates comes through its own provider, so whether this delegate shares a
   * DialogsDelegates with others depends on the provider supplied to create().
   */
  private final Provider<DialogsDelegates> dialogsDelegatesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private BalanceServiceEventDelegate_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.resourceProvider = resourceProvider;
    this.dialogsDelegatesProvider = dialogsDelegatesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public BalanceServiceEventDelegate get() {
    // Resolution order (resources, dialogs, image loader) matches the newInstance parameter order.
    return newInstance(resourceProvider.get(), dialogsDelegatesProvider.get(), imageLoaderProvider.get());
  }

  public static BalanceServiceEventDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BalanceServiceEventDelegate_Factory(resourceProvider, dialogsDelegatesProvider, imageLoaderProvider);
  }

  /**
   * Constructs the delegate from ready values, bypassing the providers entirely.
   */
  public static BalanceServiceEventDelegate newInstance(ResourceProvider resourceProvider,
      DialogsDelegates dialogsDelegates, ImageLoader imageLoader) {
    return new BalanceServiceEventDelegate(resourceProvider, dialogsDelegates, imageLoader);
  }
}
