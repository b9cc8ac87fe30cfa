/*
 * Provides the AlertCreator binding by handing seven resolved dependencies to
 * ServicesModule.provideLegacyAlertCreator. These include the Android Context, an alert data
 * handler, the popup dialog service and a view-model factory for the group-unarchive popup. create
 * stores only providers. Each get() resolves all of them in declaration order and then goes
 * through the static helper, which turns a null from the module into a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;
import com.selmetec.youla.app_alert.wrapper.AlertCreator;
import com.selmetec.youla.app_alert.wrapper.XiaomiPermissionAlertStorage;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel;
import com.selmetec.youla.models.cashback.AlertDataHandler;
import com.selmetec.youla.services.PopupDialogService;
import com.selmetec.youla.utils.XiaomiUtilities;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only. get() below keeps nothing and calls the module each time,
 * so any single-instance guarantee has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideLegacyAlertCreatorFactory implements Factory<AlertCreator> {
  private final ServicesModule module;

  // The Context arrives through a provider like every other input, so which Context the alert
  // creator receives depends entirely on the binding the component supplies.
  private final Provider<Context> contextProvider;

  private final Provider<AlertDataHandler> cashbackAlertHandlerProvider;

  private final Provider<PopupDialogService> popupDialogServiceProvider;

  // Supplies a ViewModelFactory, not a view-model instance, so this binding never builds the popup
  // view model itself.
  private final Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchivePopupVmFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider;

  private final Provider<XiaomiUtilities> xiaomiUtilitiesProvider;

  private ServicesModule_ProvideLegacyAlertCreatorFactory(ServicesModule module,
      Provider<Context> contextProvider, Provider<AlertDataHandler> cashbackAlertHandlerProvider,
      Provider<PopupDialogService> popupDialogServiceProvider,
      Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchivePopupVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cashbackAlertHandlerProvider = cashbackAlertHandlerProvider;
    this.popupDialogServiceProvider = popupDialogServiceProvider;
    this.groupUnarchivePopupVmFactoryProvider = groupUnarchivePopupVmFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.xiaomiPermissionAlertStorageProvider = xiaomiPermissionAlertStorageProvider;
    this.xiaomiUtilitiesProvider = xiaomiUtilitiesProvider;
  }

  @Override
  public AlertCreator get() {
    // Calls all seven providers on each invocation, left to right. If one throws, the providers
    // after it are skipped and no AlertCreator is produced.
    return provideLegacyAlertCreator(module, contextProvider.get(), cashbackAlertHandlerProvider.get(), popupDialogServiceProvider.get(), groupUnarchivePopupVmFactoryProvider.get(), schedulersFactoryProvider.get(), xiaomiPermissionAlertStorageProvider.get(), xiaomiUtilitiesProvider.get());
  }

  // Stores the module and providers without resolving any of them; resolution waits until get().
  public static ServicesModule_ProvideLegacyAlertCreatorFactory create(ServicesModule module,
      Provider<Context> contextProvider, Provider<AlertDataHandler> cashbackAlertHandlerProvider,
      Provider<PopupDialogService> popupDialogServiceProvider,
      Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchivePopupVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    return new ServicesModule_ProvideLegacyAlertCreatorFactory(module, contextProvider, cashbackAlertHandlerProvider, popupDialogServiceProvider, groupUnarchivePopupVmFactoryProvider, schedulersFactoryProvider, xiaomiPermissionAlertStorageProvider, xiaomiUtilitiesProvider);
  }

  public static AlertCreator provideLegacyAlertCreator(ServicesModule instance, Context context,
      AlertDataHandler cashbackAlertHandler, PopupDialogService popupDialogService,
      ViewModelFactory<GroupUnarchivePopupViewModel> groupUnarchivePopupVmFactory,
      SchedulersFactory schedulersFactory,
      XiaomiPermissionAlertStorage xiaomiPermissionAlertStorage, XiaomiUtilities xiaomiUtilities) {
    // The static form lets code outside the component build an AlertCreator from ready-made values
    // with the same null check that get() applies.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAlertCreator(context, cashbackAlertHandler, popupDialogService, groupUnarchivePopupVmFactory, schedulersFactory, xiaomiPermissionAlertStorage, xiaomiUtilities));
  }
}
