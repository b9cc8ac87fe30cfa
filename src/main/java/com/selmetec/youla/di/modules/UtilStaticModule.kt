/*
 * Dagger module of static provides methods. Most unwrap Android system services from the
 * Application with a checked cast. The others build small helpers from the values passed in,
 * usually the Application or a Locale. Only the Locale and the domain CurrentUserInfoProvider are
 * Singleton, so every other binding is rebuilt on each injection.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.hardware.SensorManager
import android.location.Geocoder
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.installed_app_tracker.InstalledAppsAnalyticsProviderImpl
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.TimezoneInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.auth.domain.AuthUtils
import com.selmetec.youla.features.auth.domain.LogoutHandler
import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.features.notification.NotificationManagerHelper
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker
import com.selmetec.youla.installed_app_tracker.InstalledAppsTrackerImpl
import com.selmetec.youla.map.MarkerCreator
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.interfaces.YLogout
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.providers.CurrentUserInfoProviderImpl
import com.selmetec.youla.providers.TimezoneInfoProviderImpl
import com.selmetec.youla.services.ReCaptchaService
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.support.SupportLinkProvider
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Stateless providers: system services taken from the application and small helpers built from
 * their arguments. Every method is static, so the module needs no instance.
 */
@Module
object UtilStaticModule {

    /**
     * If getSystemService returns null or another type, the non-null cast throws at injection time
     * instead of failing later at the call site.
     */
    @Provides
    @JvmStatic
    fun provideAudioManager(application: Application): AudioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The binding is unscoped, so the service lookup is repeated for each consumer.
     */
    @Provides
    @JvmStatic
    fun provideKeyguardManager(application: Application): KeyguardManager =
        application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    @Provides
    @JvmStatic
    fun provideNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * NotificationManagerCompat.from wraps the context, so no cast is needed here, unlike the
     * other services.
     */
    @Provides
    @JvmStatic
    fun provideNotificationManagerCompat(application: Application): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    @Provides
    @JvmStatic
    fun providePowerManager(application: Application): PowerManager =
        application.getSystemService(Context.POWER_SERVICE) as PowerManager

    @Provides
    @JvmStatic
    fun provideSensorManager(application: Application): SensorManager =
        application.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * The suppression covers the VIBRATOR_SERVICE lookup, which the platform deprecated in favour
     * of VibratorManager.
     */
    @Provides
    @JvmStatic
    @Suppress("DEPRECATION")
    fun provideVibrator(application: Application): Vibrator =
        application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * The default locale is read once, on first request, and then shared; a later change of the
     * default locale is not seen by Geocoder or the timezone provider built from this value.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun provideLocale(): Locale = Locale.getDefault()

    /**
     * A new Geocoder is built on each injection, always with the Singleton locale.
     */
    @Provides
    @JvmStatic
    fun provideGeoCoder(application: Application, locale: Locale): Geocoder = Geocoder(application, locale)

    /**
     * The timezone provider gets the same Singleton locale as the Geocoder.
     */
    @Provides
    @JvmStatic
    fun providerTimezoneInfoProvider(locale: Locale): TimezoneInfoProvider = TimezoneInfoProviderImpl(locale)

    @Provides
    @JvmStatic
    fun provideBrowserHelper(application: Application): BrowserHelper = BrowserHelper(application)

    @Provides
    @JvmStatic
    fun providePhoneValidator(application: Application): YPhoneValidator = YPhoneValidator(application)

    /**
     * Each consumer gets its own DisposableDelegateImpl, so disposing one does not affect another.
     */
    @Provides
    @JvmStatic
    fun provideDisposableDelegate(): DisposableDelegate = DisposableDelegateImpl()

    /**
     * The binding is exposed only as YLogout, so consumers cannot reach LogoutHandler's own
     * members.
     */
    @Provides
    @JvmStatic
    fun provideLogoutHandler(authUtils: AuthUtils): YLogout = LogoutHandler(authUtils)

    /**
     * This Singleton is the domain CurrentUserInfoProvider that
     * UtilModule_ProvideLegacyCurrentUserInfoProviderFactory wraps into the legacy provider, so
     * both layers share one instance.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun provideCurrentUserInfoProvider(
        userServiceProvider: UserServiceProvider,
        accountCache: AccountCache,
        authStatusProvider: AuthStatusProvider
    ): CurrentUserInfoProvider = CurrentUserInfoProviderImpl(userServiceProvider, accountCache, authStatusProvider)

    /**
     * The helper takes providers, so the grouper and the permissions manager are built on first
     * use, not with the helper.
     */
    @Provides
    @JvmStatic
    fun provideNotificationManagerHelper(
        application: Application,
        notificationGrouperProvider: Provider<NotificationGrouper>,
        permissionsManagerProvider: Provider<PermissionsManager>
    ): NotificationManagerHelper =
        NotificationManagerHelper(application, permissionsManagerProvider, notificationGrouperProvider)

    /**
     * The method asks for the ApplicationContext-qualified Context, not the Application, and for
     * the concrete InstalledAppsAnalyticsProviderImpl, which therefore must itself be injectable.
     */
    @Provides
    @JvmStatic
    fun provideInstalledAppsTracker(
        @ApplicationContext context: Context,
        schedulersFactory: SchedulersFactory,
        installedAppsAnalyticsProvider: InstalledAppsAnalyticsProviderImpl
    ): InstalledAppsTracker =
        InstalledAppsTrackerImpl(context, schedulersFactory, installedAppsAnalyticsProvider)

    /**
     * The salt of the p2p request hasher (AbSaltedMd5Hasher). Its value is not in the sources, so
     * the hasher runs with an empty salt.
     */
    @Provides
    @JvmStatic
    fun provideBytes(): ByteArray = ByteArray(0)

    /**
     * A new MarkerCreator is built for each injection.
     */
    @Provides
    @JvmStatic
    fun provideMarkerCreator(application: Application): MarkerCreator = MarkerCreator(application)

    /**
     * The service runs on the YExecutors binding, which UtilModule provides as a singleton.
     */
    @Provides
    @JvmStatic
    fun provideReCaptchaService(application: Application, executors: YExecutors): ReCaptchaService =
        ReCaptchaService(application, executors)

    /**
     * Support links come from the injected SupportLinkProvider; this method only passes it on.
     */
    @Provides
    @JvmStatic
    fun provideSupportHelper(application: Application, supportLinkProvider: SupportLinkProvider): SupportHelper =
        SupportHelper(application, supportLinkProvider)

    /** The older action factory (utils.yaction), over the older filter creator. */
    @Provides
    @JvmStatic
    fun provideYActionFactory(filterCreator: com.selmetec.youla.filters.FilterCreator): com.selmetec.youla.utils.yaction.YActionFactory =
        com.selmetec.youla.utils.yaction.MainActionFactory(filterCreator)

    /**
     * The method takes no dependencies and returns a new UserPhoneVerifierProxyImpl each time,
     * typed as the UserPhoneVerifierProxy interface.
     */
    @Provides
    @JvmStatic
    fun providePhoneVerifierProxy(): com.selmetec.youla.providers.UserPhoneVerifierProxy =
        com.selmetec.youla.proxy.UserPhoneVerifierProxyImpl()
}
