/*
 * Builds the AppAlertManager through the module's provideLegacyAppAlertManager method, feeding it
 * sixteen dependencies, each held behind a provider. create() only stores the providers. Each
 * get() resolves all sixteen and passes them with the module to the static method, which calls the
 * module and rejects a null result. The class keeps no instance between calls, so whatever wraps
 * it decides whether the manager is shared.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.app_alert.wrapper.AlertCreator;
import com.selmetec.youla.app_alert.wrapper.XiaomiPermissionAlertStorage;
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.PopupDialogService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.services.VersionService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.XiaomiUtilities;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked singleton-scoped, and the empty qualifier list means none of the
 * dependencies is qualified, so the Context here is the unqualified Context binding of the graph.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModule_ProvideLegacyAppAlertManagerFactory implements Factory<AppAlertManager> {
  // Module instance whose provideLegacyAppAlertManager does the construction; this class adds no
  // logic of its own.
  private final ManagerModule module;

  // Each provider field is a lazy handle: nothing is created until get() runs, and every get()
  // asks again.
  private final Provider<Context> contextProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  // The resolved SharedPreferences instance is passed on as is; which file it reads is decided
  // where that binding is provided.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VersionService> versionServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PopupDialogService> popupDialogServiceProvider;

  private final Provider<YRater> raterProvider;

  private final Provider<AlertCreator> alertCreatorProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  // This AbConfigProvider comes from the network package, a different type from the
  // AbConfigProvider that the image-loader factory takes.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  // Yields an ImageLoaderProvider rather than a loader; the static method below still names the
  // parameter imageLoader.
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider;

  private final Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider;

  private final Provider<XiaomiUtilities> xiaomiUtilitiesProvider;

  // Private so that instances come only from create(); it copies the references and calls no
  // provider.
  private ManagerModule_ProvideLegacyAppAlertManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VersionService> versionServiceProvider, Provider<UserService> userServiceProvider,
      Provider<PopupDialogService> popupDialogServiceProvider, Provider<YRater> raterProvider,
      Provider<AlertCreator> alertCreatorProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<TextRepository> textRepositoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.popupDialogServiceProvider = popupDialogServiceProvider;
    this.raterProvider = raterProvider;
    this.alertCreatorProvider = alertCreatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourceProvider = resourceProvider;
    this.groupUnarchiveInteractorProvider = groupUnarchiveInteractorProvider;
    this.xiaomiPermissionAlertStorageProvider = xiaomiPermissionAlertStorageProvider;
    this.xiaomiUtilitiesProvider = xiaomiUtilitiesProvider;
  }

  @Override
  public AppAlertManager get() {
    // Resolves all sixteen providers in declaration order on every call and builds a new manager;
    // a provider that throws stops the build before the module method runs.
    return provideLegacyAppAlertManager(module, contextProvider.get(), requestManagerProvider.get(), sharedPreferencesProvider.get(), versionServiceProvider.get(), userServiceProvider.get(), popupDialogServiceProvider.get(), raterProvider.get(), alertCreatorProvider.get(), accountManagerProvider.get(), abConfigProvider.get(), textRepositoryProvider.get(), imageLoaderProvider.get(), resourceProvider.get(), groupUnarchiveInteractorProvider.get(), xiaomiPermissionAlertStorageProvider.get(), xiaomiUtilitiesProvider.get());
  }

  // Called when the component is assembled; a null provider is not checked here and would only
  // fail, with a NullPointerException, once get() calls it.
  public static ManagerModule_ProvideLegacyAppAlertManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VersionService> versionServiceProvider, Provider<UserService> userServiceProvider,
      Provider<PopupDialogService> popupDialogServiceProvider, Provider<YRater> raterProvider,
      Provider<AlertCreator> alertCreatorProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<TextRepository> textRepositoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<XiaomiPermissionAlertStorage> xiaomiPermissionAlertStorageProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    return new ManagerModule_ProvideLegacyAppAlertManagerFactory(module, contextProvider, requestManagerProvider, sharedPreferencesProvider, versionServiceProvider, userServiceProvider, popupDialogServiceProvider, raterProvider, alertCreatorProvider, accountManagerProvider, abConfigProvider, textRepositoryProvider, imageLoaderProvider, resourceProvider, groupUnarchiveInteractorProvider, xiaomiPermissionAlertStorageProvider, xiaomiUtilitiesProvider);
  }

  // Public static form lets a caller that already holds the values build the manager without
  // providers; its parameter order mirrors the module method.
  public static AppAlertManager provideLegacyAppAlertManager(ManagerModule instance,
      Context context, YRequestManager requestManager, SharedPreferences sharedPreferences,
      VersionService versionService, UserService userService, PopupDialogService popupDialogService,
      YRater rater, AlertCreator alertCreator, YAccountManager accountManager,
      AbConfigProvider abConfigProvider, TextRepository textRepository,
      ImageLoaderProvider imageLoader, ResourceProvider resourceProvider,
      GroupUnarchiveInteractor groupUnarchiveInteractor,
      XiaomiPermissionAlertStorage xiaomiPermissionAlertStorage, XiaomiUtilities xiaomiUtilities) {
    // A null from the module becomes a NullPointerException here instead of a null handed to the
    // classes that depend on the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAppAlertManager(context, requestManager, sharedPreferences, versionService, userService, popupDialogService, rater, alertCreator, accountManager, abConfigProvider, textRepository, imageLoader, resourceProvider, groupUnarchiveInteractor, xiaomiPermissionAlertStorage, xiaomiUtilities));
  }
}
