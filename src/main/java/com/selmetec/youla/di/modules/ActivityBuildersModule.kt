/*
 * Registers one Dagger subcomponent per activity type: for each abstract method marked
 * @ContributesAndroidInjector, Dagger generates a subcomponent for the returned activity class and
 * an injector factory, keyed in a map by that class. At run time the application's dispatching
 * injector looks up the activity's class in that map, builds its subcomponent and injects the
 * activity's fields from it. Modules in a method's modules array are installed only inside that
 * activity's subcomponent, so their bindings and fragment injectors reach that activity and its
 * children, not activities whose subcomponents lack them. The map only exists when this module
 * sits in a component that also installs AndroidInjectionModule or AndroidSupportInjectionModule,
 * as AppCompositeModule does.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.activities.CreateProductPromoActivity
import com.selmetec.youla.activities.ExternalPromocodesActivity
import com.selmetec.youla.activities.PromocodeActivity
import com.selmetec.youla.activities.delivery.DeliveryDataActivity
import com.selmetec.youla.activities.fields.CategoryActivity
import com.selmetec.youla.activities.gallery.picker.PickerActivity
import com.selmetec.youla.activities.location.ChooseLocationActivity
import com.selmetec.youla.activities.location.RealtyChooseLocationActivity
import com.selmetec.youla.activities.payment.ChooseDeliveryPointActivity
import com.selmetec.youla.activities.product.BundleDetailActivity
import com.selmetec.youla.activities.review.ReviewActivity
import com.selmetec.youla.activities.settings.BlackListActivity
import com.selmetec.youla.activities.settings.PushNotificationSettingsActivity
import com.selmetec.youla.activities.settings.portfolios.PortfoliosActivity
import com.selmetec.youla.activities.user.FollowersUserListActivity
import com.selmetec.youla.activities.user.FollowingsUserListActivity
import com.selmetec.youla.activities.user.FragmentContainerActivity
import com.selmetec.youla.activities.user.UserListActivity
import com.selmetec.youla.categories.impl.di.InternalCategoryScreenModule
import com.selmetec.youla.di.MapFragmentModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.abuse.presentation.AbuseActivity
import com.selmetec.youla.features.abuse.presentation.AbuseListActivity
import com.selmetec.youla.features.admin.AdminProfileActivity
import com.selmetec.youla.features.auth.presentation.PhoneUsedActivity
import com.selmetec.youla.features.categories.ChooseCategoryScreenModule
import com.selmetec.youla.features.debug_menu.ab_override.OverrideABTestsActivity
import com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity
import com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity
import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity
import com.selmetec.youla.features.dynamic.presentation.AdditionFieldsActivity
import com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity
import com.selmetec.youla.features.dynamic.presentation.YDynamicFieldActivity
import com.selmetec.youla.features.location.geo_access.GeoSettingsOffActivity
import com.selmetec.youla.features.location.list.LocationListActivity
import com.selmetec.youla.features.location.search.LocationSearchActivity
import com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity
import com.selmetec.youla.features.location.subway.presentation.SubwayActivity
import com.selmetec.youla.features.location.watch.WatchLocationActivity
import com.selmetec.youla.features.order.presentation.OrderActivity
import com.selmetec.youla.features.order.presentation.OrderPayActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity
import com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity
import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity
import com.selmetec.youla.features.profile_payments.presentation.FiscalDetailActivity
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsActivity
import com.selmetec.youla.features.push_product_list.di.PushProductListModule
import com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity
import com.selmetec.youla.features.realty.moderation.RealtyModerationActivity
import com.selmetec.youla.features.reviews.BuyersActivity
import com.selmetec.youla.features.settings.email.presentation.EmailEditActivity
import com.selmetec.youla.features.settings.payment.PaymentSettingsActivity
import com.selmetec.youla.features.settings.settings.SettingsActivity
import com.selmetec.youla.features.settings.short_name.ShortNameEditorActivity
import com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity
import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity
import com.selmetec.youla.features.webview.WebViewModule
import com.selmetec.youla.filters.presentation.activity.SelectSalaryTypeActivity
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.main.start.RedirectActivity
import com.selmetec.youla.messenger.ui.chat.ChatActivity
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity
import com.selmetec.youla.p2p.ui.P2pActivity
import com.selmetec.youla.promociones.presentation.PromocionesActivity
import com.selmetec.youla.promocodes.presentation.PromocodesActivity
import com.selmetec.youla.recognition.RecognitionOnboardingActivity
import com.selmetec.youla.review.AddReviewActivity
import com.selmetec.youla.reviews.ReviewsListActivity
import com.selmetec.youla.stories.payment.PayStoriesActivity
import com.selmetec.youla.version.ui.VersionActivity
import com.selmetec.youla.webview.di.WebViewScope
import com.selmetec.youla.webview.ui.WebViewActivity
import com.selmetec.youla.webview.ui.partner.PartnerWebViewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * InternalCategoryScreenModule goes into whatever component installs this module, not into any
 * activity subcomponent, so its bindings are visible to that parent component and every activity
 * subcomponent below it.
 */
@Module(includes = [
    InternalCategoryScreenModule::class
])
/**
 * Dagger never instantiates this class; it reads only the annotations and return types of the
 * abstract methods at compile time. Each activity class may be returned once: a second method
 * returning the same class would add a duplicate map key and fail the build. Classes that share a
 * simple name but live in different packages are distinct keys.
 */
abstract class ActivityBuildersModule {
    /**
     * With no modules array the subcomponent only sees what the parent graph already provides, so
     * the activity can inject nothing screen-specific and hosts no fragment injectors of its own.
     */
    @ContributesAndroidInjector
    abstract fun contributePhoneUsedActivity(): PhoneUsedActivity

    /**
     * ProductStatisticsModule is not imported, so it resolves to the class of that name in this
     * package; its bindings are reachable only from the ProductStatisticsActivity subcomponent.
     */
    @ContributesAndroidInjector(modules = [ProductStatisticsModule::class])
    abstract fun contributeProductStatisticsActivity(): ProductStatisticsActivity

    /**
     * Fragment injectors declared in AddReviewFragmentBuildersModule become children of this
     * activity's subcomponent, so AddReviewFragment can draw on bindings from the activity graph
     * as well as from the parent graph.
     */
    @ContributesAndroidInjector(modules = [AddReviewFragmentBuildersModule::class])
    abstract fun contributeAddReviewActivity(): AddReviewActivity

    /**
     * ProductListFragmentBuildersModule is installed here and again for FragmentContainerActivity.
     * Each subcomponent gets its own copy of those fragment injectors, so no duplicate-binding
     * clash arises between the two activities.
     */
    @ContributesAndroidInjector(modules = [UserProfileFragmentBuildersModule::class, ProductListFragmentBuildersModule::class])
    abstract fun contributeUserProfileActivity(): UserProfileActivity

    /**
     * Dagger merges the fragment maps of both listed modules inside this one subcomponent, so the
     * fragment classes they contribute must not overlap, or the map gets a duplicate key.
     */
    @ContributesAndroidInjector(modules = [ReviewsListFragmentBuildersModule::class, InputAnswerFragmentBuildersModule::class])
    abstract fun contributeReviewsListActivity(): ReviewsListActivity

    @ContributesAndroidInjector
    abstract fun contributeBuyersActivity(): BuyersActivity

    /**
     * The method name differs from the returned GeoSettingsOffActivity. Dagger keys the injector
     * on the return type alone, so method names here have no effect at run time.
     */
    @ContributesAndroidInjector
    abstract fun contributeGeoSettingsOfActivity(): GeoSettingsOffActivity

    @ContributesAndroidInjector
    abstract fun contributeShortNameEditorActivity(): ShortNameEditorActivity

    @ContributesAndroidInjector
    abstract fun contributeLocationSearchActivity(): LocationSearchActivity

    @ContributesAndroidInjector(modules = [ProfilePaymentsFragmentBuildersModule::class])
    abstract fun contributeProfilePaymentsActivity(): ProfilePaymentsActivity

    @ContributesAndroidInjector
    abstract fun contributeFiscalDetailActivity(): FiscalDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeAbuseActivity(): AbuseActivity

    @ContributesAndroidInjector
    abstract fun contributeAbuseListActivity(): AbuseListActivity

    @ContributesAndroidInjector
    abstract fun contributeAdminProfileActivity(): AdminProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeVersionActivity(): VersionActivity

    @ContributesAndroidInjector
    abstract fun contributeAdditionFieldsActivity(): AdditionFieldsActivity

    @ContributesAndroidInjector
    abstract fun contributeFlagsSetListActivity(): FlagsSetListActivity

    @ContributesAndroidInjector
    abstract fun contributeOverrideABTestsActivity(): OverrideABTestsActivity

    @ContributesAndroidInjector
    abstract fun contributeFilledPhotosActivity(): FilledPhotosActivity

    @ContributesAndroidInjector
    abstract fun contributeP2pActivity(): P2pActivity

    @ContributesAndroidInjector
    abstract fun contributeYDynamicFieldActivity(): YDynamicFieldActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentSettingsActivity(): PaymentSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentCardsSettingsActivity(): PaymentCardsSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeSubwayActivity(): SubwayActivity

    /**
     * Among the activities declared here, only AddressSubwayActivity installs
     * AddressSubwayFragmentBuildersModule, so its MapFragment and SubwaysFragment injectors hang
     * off this subcomponent.
     */
    @ContributesAndroidInjector(modules = [AddressSubwayFragmentBuildersModule::class])
    abstract fun contributeAddressSubwayActivity(): AddressSubwayActivity

    @ContributesAndroidInjector
    abstract fun contributeLocationListActivity(): LocationListActivity

    /**
     * This is the feature OrderActivity from the import; the legacy class of the same simple name
     * is contributed further down without OrderActivityModule.
     */
    @ContributesAndroidInjector(modules = [OrderActivityModule::class])
    abstract fun contributeOrderActivity(): OrderActivity

    @ContributesAndroidInjector
    abstract fun contributePopupActivity(): PopupActivity

    @ContributesAndroidInjector(modules = [WatchLocationFragmentModule::class])
    abstract fun contributeWatchLocationActivity(): WatchLocationActivity

    @ContributesAndroidInjector(modules = [ChatFragmentBuildersModule::class])
    abstract fun contributeChatActivity(): ChatActivity

    /**
     * The empty parentheses are the same as omitting them: the subcomponent installs no extra
     * modules.
     */
    @ContributesAndroidInjector()
    abstract fun contributeNotificationSettingsActivity(): NotificationSettingsActivity

    /**
     * FragmentsContainerActivityModule is installed here and for FragmentContainerActivity, and
     * each of those subcomponents gets an independent copy of its bindings.
     */
    @ContributesAndroidInjector(modules = [FragmentsContainerActivityModule::class])
    abstract fun disputeHistoryActivity(): DisputeHistoryActivity

    /**
     * ChooseCategoryScreenModule is bound into CreateProductActivity's subcomponent only, unlike
     * InternalCategoryScreenModule, which sits at the parent level through this module's includes.
     */
    @ContributesAndroidInjector(modules = [ChooseCategoryScreenModule::class])
    abstract fun contributeCreateProductActivity(): CreateProductActivity

    @ContributesAndroidInjector
    abstract fun contributeCreateDisputActivity(): CreateDisputActivity

    @ContributesAndroidInjector(modules = [OrderPayActivityModule::class])
    abstract fun orderPayActivity(): OrderPayActivity

    @ContributesAndroidInjector(modules = [PhotoFragmentBuildersModule::class])
    abstract fun contributePhotoWatchActivity(): PhotoWatchActivity

    @ContributesAndroidInjector
    abstract fun contributeDiscountManagementActivity(): DiscountManagementActivity

    @ContributesAndroidInjector(modules = [EmailFragmentsBuilderModule::class])
    abstract fun emailEditActivity(): EmailEditActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PushProductListModule::class])
    abstract fun contributeRecommendedProductsActivity(): PushProductListActivity

    @ContributesAndroidInjector
    abstract fun contributeRedirectActivity(): RedirectActivity

    @ContributesAndroidInjector
    abstract fun contributeProductDeliveryFieldsActivity(): ProductDeliveryFieldsActivity

    @ContributesAndroidInjector
    abstract fun contributePublishActivity(): RealtyModerationActivity

    @WebViewScope
    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun contributeWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun contributePartnerWebViewActivity(): PartnerWebViewActivity

    @ContributesAndroidInjector
    abstract fun contributeBlackListActivity(): BlackListActivity

    @ContributesAndroidInjector
    abstract fun contributeBundleDetailActivity(): BundleDetailActivity

    @ContributesAndroidInjector(modules = [CategoryFragmentBuildersModule::class])
    abstract fun contributeCategoryActivity(): CategoryActivity

    /**
     * The activity's fragment builders are combined with MapFragmentModule, which
     * AppCompositeModule also includes at the parent level.
     */
    @ContributesAndroidInjector(modules = [ChooseDeliveryPointFragmentBuildersModule::class, MapFragmentModule::class])
    abstract fun contributeChooseDeliveryPointActivity(): ChooseDeliveryPointActivity

    @ContributesAndroidInjector
    abstract fun contributeFollowersUserListActivity(): FollowersUserListActivity

    @ContributesAndroidInjector
    abstract fun contributeFollowingsUserListActivity(): FollowingsUserListActivity

    /**
     * This type is written fully qualified because the imported PopupActivity is the one in
     * main.popup. The two are separate classes and get separate injectors.
     */
    @ContributesAndroidInjector
    abstract fun contributeNewPopupActivity(): com.selmetec.youla.activities.popup.PopupActivity

    @ContributesAndroidInjector
    abstract fun contributePickerActivity(): PickerActivity

    @ContributesAndroidInjector
    abstract fun contributePromocodeActivity(): PromocodeActivity

    @ContributesAndroidInjector
    abstract fun contributePromocodesActivity(): PromocodesActivity

    @ContributesAndroidInjector
    abstract fun contributeSelectSalaryTypeActivity(): SelectSalaryTypeActivity

    @ContributesAndroidInjector
    abstract fun contributeUserListActivity(): UserListActivity

    @ContributesAndroidInjector
    abstract fun payStoriesActivity(): PayStoriesActivity

    @ContributesAndroidInjector
    abstract fun recognitionOnboardingActivity(): RecognitionOnboardingActivity

    @ContributesAndroidInjector
    abstract fun contributeCreateProductPromoActivity(): CreateProductPromoActivity

    @ContributesAndroidInjector
    abstract fun contributeExternalPromocodesActivity(): ExternalPromocodesActivity

    /**
     * DeliveryModule has no import here, so it resolves to the class of that name in this package.
     * AppCompositeModule imports a different DeliveryModule from the delivery feature, so adding
     * an import here would change which bindings this activity receives.
     */
    @ContributesAndroidInjector(modules = [DeliveryDataFragmentBuildersModule::class, DeliveryModule::class])
    abstract fun contributeDeliveryDataActivity(): DeliveryDataActivity

    @ContributesAndroidInjector
    abstract fun contributeChooseLocationActivity(): ChooseLocationActivity

    @ContributesAndroidInjector
    abstract fun contributeRealtyChooseLocationActivity(): RealtyChooseLocationActivity

    @ContributesAndroidInjector
    abstract fun contributeReviewActivity(): ReviewActivity

    /**
     * The legacy OrderActivity and OrderPayActivity in activities.order share simple names with
     * the imported feature classes, so both are written fully qualified. Neither gets
     * OrderActivityModule or OrderPayActivityModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeLegacyOrderActivity(): com.selmetec.youla.activities.order.OrderActivity

    @ContributesAndroidInjector
    abstract fun contributeLegacyOrderPayActivity(): com.selmetec.youla.activities.order.OrderPayActivity

    @ContributesAndroidInjector
    abstract fun pushNotificationSettingsActivity(): PushNotificationSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributePortfoliosActivity(): PortfoliosActivity

    /**
     * Fragment classes contributed by MyProductListFragmentBuildersModule and
     * ProductListFragmentBuildersModule share one map in this subcomponent, so the two modules
     * must not repeat a fragment type.
     */
    @ContributesAndroidInjector(modules = [MyProductListFragmentBuildersModule::class, ProductListFragmentBuildersModule::class, FragmentsContainerActivityModule::class])
    abstract fun contributeFragmentContainerActivity(): FragmentContainerActivity

    @ContributesAndroidInjector
    abstract fun contributePromocionesActivity(): PromocionesActivity

    /**
     * This type is written fully qualified to keep it apart from the imported feature
     * ProductDeliveryFieldsActivity contributed earlier. Each of the two classes gets its own
     * injector.
     */
    @ContributesAndroidInjector
    abstract fun contributeLegacyProductDeliveryFieldsActivity(): com.selmetec.youla.activities.product.ProductDeliveryFieldsActivity

}
