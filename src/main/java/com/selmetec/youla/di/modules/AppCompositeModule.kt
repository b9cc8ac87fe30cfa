/*
 * Aggregates the application-level modules into one class that a root component can install in a
 * single step; it declares no bindings of its own. AndroidInjectionModule and
 * AndroidSupportInjectionModule supply the dispatching injector maps that the
 * @ContributesAndroidInjector factories in ActivityBuildersModule and the other builder modules
 * feed, for framework and support-library types. Dagger gathers all transitively included modules
 * into one set, so a module reached twice, such as ManagerModule through AnalyticExternalModule,
 * is installed once, and the order of includes has no effect.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.di.AuthBindsModule
import com.selmetec.youla.base.action.impl.di.ActionsModule
import com.selmetec.youla.base.database.impl.di.ContentProviderBuilderModule
import com.selmetec.youla.base.database.impl.di.DatabaseModule
import com.selmetec.youla.base.device.di.DeviceBindsModule
import com.selmetec.youla.choose_location.di.ChooseLocationModule
import com.selmetec.youla.config.impl.di.AbConfigModule
import com.selmetec.youla.core.impl.di.BindsCoreModule
import com.selmetec.youla.crossposting.di.VkCrosspostingModule
import com.selmetec.youla.di.MapFragmentModule
import com.selmetec.youla.di.module.MarketModule
import com.selmetec.youla.di.modules.network.NetworkModule
import com.selmetec.youla.features.adverts.ExternalAdvertsModule
import com.selmetec.youla.features.app_updates.AppUpdateModule
import com.selmetec.youla.features.autoanswers.AutoAnswersBuildersModule
import com.selmetec.youla.features.callssettings.di.CallsSettingsModule
import com.selmetec.youla.features.categories.CategoriesModule
import com.selmetec.youla.features.delivery.DeliveryModule
import com.selmetec.youla.features.favorites.ExternalFavoritesModule
import com.selmetec.youla.features.feed.di.FeedModule
import com.selmetec.youla.features.media_uploader.di.ImageUploaderModule
import com.selmetec.youla.features.messenger.di.ChatModule
import com.selmetec.youla.features.messenger.di.MessengerModule
import com.selmetec.youla.features.p2p.di.P2pModule
import com.selmetec.youla.features.portfolio.PortfolioModule
import com.selmetec.youla.features.profileconfirmation.di.ProfileConfirmationBindsModule
import com.selmetec.youla.features.realty.di.RealtyActivityBuildersModule
import com.selmetec.youla.features.resume.di.ResumeModule
import com.selmetec.youla.features.safe_deal.di.SafeDealModule
import com.selmetec.youla.features.saved_search.di.SavedSearchModule
import com.selmetec.youla.features.subscriptions.di.ExternalSubscriptionsModule
import com.selmetec.youla.features.userlist.UserListModule
import com.selmetec.youla.impl.di.FilterBindsModule
import com.selmetec.youla.infoblock.impl.di.InfoBlockModule
import com.selmetec.youla.location.geo.impl.di.GeoModule
import com.selmetec.youla.profileconfirmation.di.ProfileConfirmationModule
import com.selmetec.youla.suggests.SuggestsModule
import com.selmetec.youla.support.impl.di.SupportModule
import com.selmetec.youla.texts.impl.di.TextsModule
import com.selmetec.youla.theme_settings.di.ThemeSettingsModule
import dagger.Module
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The same simple name can mean different classes here. NetworkModule is imported from the network
 * subpackage and is also listed fully qualified from this package. The fully qualified
 * AnalyticModule is this package's class, not the one AnalyticExternalModule imports. Names with
 * no import, such as BindsModule or PushModule, resolve to this package. Any two modules in this
 * set that bind the same key fail the build with a duplicate binding.
 */
@Module(includes = [
    ExternalAdvertsModule::class,
    ExternalFavoritesModule::class,
    ActivityBuildersModule::class,
    AnalyticExternalModule::class,
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    BindsModule::class,
    BindsCoreModule::class,
    ChatModule::class,
    ChooseLocationModule::class,
    ContentProviderBuilderModule::class,
    DatabaseModule::class,
    DeliveryModule::class,
    DeviceBindsModule::class,
    FeedModule::class,
    ImageLoaderModule::class,
    ImageUploaderModule::class,
    ManagerModule::class,
    MapFragmentModule::class,
    MarketModule::class,
    MessengerModule::class,
    NetworkModule::class,
    P2pModule::class,
    P2pRateBuilderModule::class,
    PortfolioModule::class,
    ProfileConfirmationModule::class,
    ProfileConfirmationBindsModule::class,
    PushModule::class,
    RealtyActivityBuildersModule::class,
    ReceiverBuilderModule::class,
    RepositoriesModule::class,
    ResumeModule::class,
    SavedSearchModule::class,
    ServiceBuilderModule::class,
    ServicesModule::class,
    SupportModule::class,
    UtilStaticModule::class,
    VkCrosspostingModule::class,
    CallMeDialogFragmentBuilderModule::class,
    AutoAnswersBuildersModule::class,
    SafeDealModule::class,
    AppUpdateModule::class,
    ThemeSettingsModule::class,
    UserListModule::class,
    ExternalSubscriptionsModule::class,
    CategoriesModule::class,
    CallsSettingsModule::class,
    SuggestsModule::class,
    InfoBlockModule::class,
    GlideBuilderModule::class,
    AbConfigModule::class,
    AuthBindsModule::class,
    FilterBindsModule::class,
    GeoModule::class,
    ActionsModule::class,
    TextsModule::class,
    com.selmetec.youla.di.modules.NetworkModule::class,
    GroupUnarchiveModule::class,
    com.selmetec.youla.di.modules.AnalyticModule::class
])
/**
 * A bodyless class is enough because Dagger reads only the annotation's includes.
 */
class AppCompositeModule
