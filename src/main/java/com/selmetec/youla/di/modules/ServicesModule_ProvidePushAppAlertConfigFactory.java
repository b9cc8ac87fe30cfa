/*
 * Provides the AppAlertManager by passing the module's providePushAppAlertConfig a mix of resolved
 * values and unresolved providers. SharedPreferences and SchedulersFactory are fetched on each
 * get(). The other eight dependencies are handed over as providers for the module to resolve when
 * its own code chooses. create wires the module and the ten providers once. The factory never
 * holds a built manager, so the recorded Singleton scope is enforced by the component, not here.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.base.device.domain.DeviceAlertInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.domain.provider.VersionServiceProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.app_alert.promotion_discount.PromotionDiscountTooltipManager;
import com.selmetec.youla.features.app_alert.wrapper.AlertCreator;
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.market.interfaces.availability.ServicesChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class ServicesModule_ProvidePushAppAlertConfigFactory implements Factory<AppAlertManager> {
  /**
   * The module instance whose providePushAppAlertConfig builds the manager; it is reused on every
   * call.
   */
  private final ServicesModule module;

  /**
   * Resolved on every get() and passed as a value, unlike most of the other provider fields.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Passed through unresolved, so whether and when a UserServiceProvider is obtained is left to
   * the module.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<VersionServiceProvider> versionServiceProvider;

  /**
   * Also resolved on each get(), so the module receives a ready SchedulersFactory instead of a
   * provider.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServicesChecker> servicesCheckerProvider;

  private final Provider<AlertCreator> alertCreatorProvider;

  private final Provider<DeviceAlertInteractor> deviceAlertInteractorProvider;

  private final Provider<PromotionDiscountTooltipManager> promotionDiscountTooltipManagerProvider;

  private final Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider;

  private final Provider<InfoBlockInteractor> infoBlockInteractorProvider;

  /**
   * Ten providers and the module are stored as they are. None is queried here, so building this
   * factory creates no dependencies.
   */
  private ServicesModule_ProvidePushAppAlertConfigFactory(ServicesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<VersionServiceProvider> versionServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServicesChecker> servicesCheckerProvider,
      Provider<AlertCreator> alertCreatorProvider,
      Provider<DeviceAlertInteractor> deviceAlertInteractorProvider,
      Provider<PromotionDiscountTooltipManager> promotionDiscountTooltipManagerProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userServiceProvider = userServiceProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.servicesCheckerProvider = servicesCheckerProvider;
    this.alertCreatorProvider = alertCreatorProvider;
    this.deviceAlertInteractorProvider = deviceAlertInteractorProvider;
    this.promotionDiscountTooltipManagerProvider = promotionDiscountTooltipManagerProvider;
    this.notificationPermissionInteractorProvider = notificationPermissionInteractorProvider;
    this.infoBlockInteractorProvider = infoBlockInteractorProvider;
  }

  /**
   * Only sharedPreferencesProvider and then schedulersFactoryProvider are invoked, in that order,
   * before the module runs. The rest pass through as the same provider objects the factory was
   * created with.
   */
  @Override
  public AppAlertManager get() {
    // Most dependencies are handed over as providers so the module resolves them lazily
    return providePushAppAlertConfig(module, sharedPreferencesProvider.get(), userServiceProvider, versionServiceProvider, schedulersFactoryProvider.get(), servicesCheckerProvider, alertCreatorProvider, deviceAlertInteractorProvider, promotionDiscountTooltipManagerProvider, notificationPermissionInteractorProvider, infoBlockInteractorProvider);
  }

  public static ServicesModule_ProvidePushAppAlertConfigFactory create(ServicesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<VersionServiceProvider> versionServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServicesChecker> servicesCheckerProvider,
      Provider<AlertCreator> alertCreatorProvider,
      Provider<DeviceAlertInteractor> deviceAlertInteractorProvider,
      Provider<PromotionDiscountTooltipManager> promotionDiscountTooltipManagerProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider) {
    return new ServicesModule_ProvidePushAppAlertConfigFactory(module, sharedPreferencesProvider, userServiceProvider, versionServiceProvider, schedulersFactoryProvider, servicesCheckerProvider, alertCreatorProvider, deviceAlertInteractorProvider, promotionDiscountTooltipManagerProvider, notificationPermissionInteractorProvider, infoBlockInteractorProvider);
  }

  /**
   * The parameters are declared as javax.inject.Provider. The dagger.internal.Provider fields from
   * get() are accepted directly because that type is a subtype, so nothing is wrapped.
   */
  public static AppAlertManager providePushAppAlertConfig(ServicesModule module,
      SharedPreferences sharedPreferences,
      javax.inject.Provider<UserServiceProvider> userServiceProvider,
      javax.inject.Provider<VersionServiceProvider> versionServiceProvider,
      SchedulersFactory schedulersFactory,
      javax.inject.Provider<ServicesChecker> servicesCheckerProvider,
      javax.inject.Provider<AlertCreator> alertCreatorProvider,
      javax.inject.Provider<DeviceAlertInteractor> deviceAlertInteractorProvider,
      javax.inject.Provider<PromotionDiscountTooltipManager> promotionDiscountTooltipManagerProvider,
      javax.inject.Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      javax.inject.Provider<InfoBlockInteractor> infoBlockInteractorProvider) {
    // The module receives the providers unchanged, so any provider it keeps can still produce
    // dependencies after this method returns. A null manager is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(module.providePushAppAlertConfig(sharedPreferences, userServiceProvider, versionServiceProvider, schedulersFactory, servicesCheckerProvider, alertCreatorProvider, deviceAlertInteractorProvider, promotionDiscountTooltipManagerProvider, notificationPermissionInteractorProvider, infoBlockInteractorProvider));
  }
}
