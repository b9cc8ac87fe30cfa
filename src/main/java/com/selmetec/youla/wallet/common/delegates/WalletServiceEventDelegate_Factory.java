/*
 * Builds the top-level WalletServiceEventDelegate for Dagger by combining resources, an image
 * loader, dialog delegates and the three feature delegates for requisites, balance and documents.
 * create() stores six providers, and each get() resolves them in order and constructs one new
 * delegate. Resolving the feature-delegate providers typically builds those delegates through
 * their own factories, each of which resolves DialogsDelegates again. Whether all of them end up
 * sharing one DialogsDelegates therefore depends on the providers passed in, not on this class.
 */
package com.selmetec.youla.wallet.common.delegates;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records ActivityScope for the delegate; this factory itself still returns a new object on each
 * get() and holds no instance.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class WalletServiceEventDelegate_Factory implements Factory<WalletServiceEventDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Resolved separately from the DialogsDelegates that the feature delegates receive through their
   * own providers.
   */
  private final Provider<DialogsDelegates> dialogsDelegatesProvider;

  /**
   * A provider of a whole delegate, so resolving it can trigger construction of that delegate and
   * its own dependencies.
   */
  private final Provider<RequisitesServiceEventDelegate> requisitesDelegateProvider;

  private final Provider<BalanceServiceEventDelegate> balanceDelegateProvider;

  private final Provider<DocumentsServiceEventDelegate> documentsDelegateProvider;

  private WalletServiceEventDelegate_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<RequisitesServiceEventDelegate> requisitesDelegateProvider,
      Provider<BalanceServiceEventDelegate> balanceDelegateProvider,
      Provider<DocumentsServiceEventDelegate> documentsDelegateProvider) {
    this.resourceProvider = resourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dialogsDelegatesProvider = dialogsDelegatesProvider;
    this.requisitesDelegateProvider = requisitesDelegateProvider;
    this.balanceDelegateProvider = balanceDelegateProvider;
    this.documentsDelegateProvider = documentsDelegateProvider;
  }

  @Override
  public WalletServiceEventDelegate get() {
    // Resolution runs left to right: resources, image loader and dialogs first, then the
    // requisites, balance and documents delegates. The order must match newInstance's parameters,
    // and any exception thrown by a provider aborts construction before the
    // WalletServiceEventDelegate is created.
    return newInstance(resourceProvider.get(), imageLoaderProvider.get(), dialogsDelegatesProvider.get(), requisitesDelegateProvider.get(), balanceDelegateProvider.get(), documentsDelegateProvider.get());
  }

  /**
   * Providers are kept as passed, so passing the same DialogsDelegates provider here and to the
   * feature delegate factories is what determines instance sharing.
   */
  public static WalletServiceEventDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<RequisitesServiceEventDelegate> requisitesDelegateProvider,
      Provider<BalanceServiceEventDelegate> balanceDelegateProvider,
      Provider<DocumentsServiceEventDelegate> documentsDelegateProvider) {
    return new WalletServiceEventDelegate_Factory(resourceProvider, imageLoaderProvider, dialogsDelegatesProvider, requisitesDelegateProvider, balanceDelegateProvider, documentsDelegateProvider);
  }

  /**
   * Builds the delegate from six resolved objects; callers must supply the feature delegates
   * already constructed.
   */
  public static WalletServiceEventDelegate newInstance(ResourceProvider resourceProvider,
      ImageLoader imageLoader, DialogsDelegates dialogsDelegates,
      RequisitesServiceEventDelegate requisitesDelegate,
      BalanceServiceEventDelegate balanceDelegate,
      DocumentsServiceEventDelegate documentsDelegate) {
    return new WalletServiceEventDelegate(resourceProvider, imageLoader, dialogsDelegates, requisitesDelegate, balanceDelegate, documentsDelegate);
  }
}
