/*
 * Fills the injectable fields of an UploadService after it has been built, under Dagger's
 * members-injection contract. The static create method packs eight providers into an injector, and
 * injectMembers hands each dependency to a static per-field setter that writes straight into the
 * service, so those fields cannot be private. Six dependencies are resolved at injection time. The
 * permissions manager and notification grouper are stored as providers, so the service resolves
 * them itself when it calls get(). The request manager is the one bound under the
 * ImageUploadRequestManager qualifier.
 */
package com.selmetec.youla.features.media_uploader;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.qualifier.ImageUploadRequestManager;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.ImageUploadRequestManager")
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  /**
   * Each provider field is set once in the constructor and read on every injectMembers call, so
   * one injector can fill many service instances.
   */
  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderSource;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<NotificationGrouper> notificationGrouperProvider;

  /**
   * Private, so injectors are made only through create.
   */
  private UploadService_MembersInjector(
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderSource,
      Provider<RequestManager> requestManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<NotificationGrouper> notificationGrouperProvider) {
    this.errorReportHolderProvider = errorReportHolderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.apiUrlProviderSource = apiUrlProviderSource;
    this.requestManagerProvider = requestManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.notificationGrouperProvider = notificationGrouperProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderSource,
      Provider<RequestManager> requestManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<NotificationGrouper> notificationGrouperProvider) {
    return new UploadService_MembersInjector(
        errorReportHolderProvider, 
        schedulersFactoryProvider, 
        accountManagerProvider, 
        filterManagerProvider, 
        apiUrlProviderSource, 
        requestManagerProvider, 
        permissionsManagerProvider, 
        notificationGrouperProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // Calls get() on each provider now, so an unscoped binding hands this service whatever it
    // produces at this moment. If any provider throws, injection stops part way and the fields set
    // before it stay set.
    injectErrorReportHolder(instance, errorReportHolderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
    injectApiUrlProvider(instance, apiUrlProviderSource.get());
    injectRequestManager(instance, requestManagerProvider.get());
    // These two pass the provider itself rather than a value, which defers creation until the
    // service calls get() on its field.
    injectPermissionsManager(instance, permissionsManagerProvider);
    injectNotificationGrouper(instance, notificationGrouperProvider);
  }

  /**
   * Public and static, so a single field can be set without an injector instance. The annotation
   * records the full name of the target field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.errorReportHolder")
  public static void injectErrorReportHolder(UploadService instance,
      ErrorReportHolder errorReportHolder) {
    instance.errorReportHolder = errorReportHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.schedulersFactory")
  public static void injectSchedulersFactory(UploadService instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.accountManager")
  public static void injectAccountManager(UploadService instance, YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.filterManager")
  public static void injectFilterManager(UploadService instance, RxFilterManager filterManager) {
    instance.filterManager = filterManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.apiUrlProvider")
  public static void injectApiUrlProvider(UploadService instance, ApiUrlProvider apiUrlProvider) {
    instance.apiUrlProvider = apiUrlProvider;
  }

  /**
   * The qualifier selects which RequestManager binding this field receives, so a plain unqualified
   * RequestManager binding does not satisfy it.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.requestManager")
  @ImageUploadRequestManager
  public static void injectRequestManager(UploadService instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.permissionsManager")
  public static void injectPermissionsManager(UploadService instance,
      javax.inject.Provider<PermissionsManager> permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.media_uploader.UploadService.notificationGrouper")
  public static void injectNotificationGrouper(UploadService instance,
      javax.inject.Provider<NotificationGrouper> notificationGrouper) {
    instance.notificationGrouper = notificationGrouper;
  }
}
