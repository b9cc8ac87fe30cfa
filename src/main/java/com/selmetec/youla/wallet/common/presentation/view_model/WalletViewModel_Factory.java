/*
 * Constructs WalletViewModel objects from five collaborators: a SchedulersFactory, a
 * WalletInteractor, a PermissionsManager, a WalletDownloadManager and a ResourceProvider. Each one
 * arrives through its own provider, which create() saves and every get() reads. get() forwards the
 * five values to newInstance(), which passes them in the same order to the view model constructor.
 * newInstance() is static and can also be called directly with ready objects.
 */
package com.selmetec.youla.wallet.common.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.wallet.common.domain.interactor.WalletInteractor;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletInteractor> interactorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WalletDownloadManager> downloadManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private WalletViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. If the
    // interactor or download manager provider builds a new object per request, as
    // WalletInteractor_Factory and WalletDownloadManager_Factory do, each view model gets its own
    // copies.
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get(), permissionsManagerProvider.get(), downloadManagerProvider.get(), resourceProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new WalletViewModel_Factory(schedulersFactoryProvider, interactorProvider, permissionsManagerProvider, downloadManagerProvider, resourceProvider);
  }

  // Parameter order must match WalletViewModel's constructor. All five types are distinct, so
  // swapping two of them fails to compile rather than passing wrong values.
  public static WalletViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletInteractor interactor, PermissionsManager permissionsManager,
      WalletDownloadManager downloadManager, ResourceProvider resourceProvider) {
    return new WalletViewModel(schedulersFactory, interactor, permissionsManager, downloadManager, resourceProvider);
  }
}
