/*
 * Fills the dependency fields of a MyUserProfileFragment with objects taken from twenty-five
 * Dagger providers. The static create method receives the providers and keeps them in final fields
 * without resolving any of them. injectMembers later asks each provider for an object and passes
 * it to a per-field static setter, which writes it straight into the fragment's field. Two
 * dependencies are handled differently: the media picker delegate goes to the base fragment as a
 * lazily resolved wrapper, and the system sharer is handed over as the provider itself rather than
 * as a resolved instance. Each setter names its target field both in code and in its annotation
 * string, so renaming a field in the fragment means changing this class too.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.content.ContentResolver;

import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.counter.presentation.CountersVm;
import com.selmetec.youla.features.own_profile.domain.AuthAnalytics;
import com.selmetec.youla.features.own_profile.domain.SettingsPermissionsManagerFactory;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.store.store_promo.data.repository.StorePromoRepository;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.utils.CostFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The constructor only stores references, so building an injector creates no dependency; objects
 * come into being only when injectMembers runs. Because the setters assign fields directly, those
 * fields cannot be private in MyUserProfileFragment, and sharing its package is what lets these
 * assignments compile.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyUserProfileFragment_MembersInjector implements MembersInjector<MyUserProfileFragment> {
    // The only field that feeds the base fragment rather than MyUserProfileFragment; it is never
    // asked for an object directly in this class, only wrapped in a Lazy when injectMembers runs.
    private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    // Holds a provider of a view model factory, so injection hands the fragment a factory and no
    // setter here builds a CountersVm; profileViewModelFactoryProvider works the same way for
    // MyProfileVm.
    private final Provider<ViewModelFactory<CountersVm>> countersViewModelFactoryProvider;

    private final Provider<SharingAnalytics> sharingAnalyticsProvider;

    private final Provider<SchedulersFactory> schedulersFactoryProvider;

    private final Provider<ProductsRepository> productsRepositoryProvider;

    private final Provider<ViewModelFactory<MyProfileVm>> profileViewModelFactoryProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<SettingsPermissionsManagerFactory> permissionsManagerFactoryProvider;

    private final Provider<MyProfileTracker> trackerProvider;

    private final Provider<TextRepository> textRepositoryProvider;

    // Fields ending in Source (this one and four others) are ordinary providers whose element
    // types are themselves named ...Provider; injectMembers calls get() on them and stores the
    // returned object, not a wrapper, so the fragment receives an AbConfigProvider, not a provider
    // of one.
    private final Provider<AbConfigProvider> abConfigSource;

    private final Provider<AlertManagerProvider> alertManagerSource;

    private final Provider<AppRouter> appRouterProvider;

    private final Provider<FirePromoAnalytics> firePromoAnalyticsProvider;

    private final Provider<BrowserHelper> browserHelperProvider;

    private final Provider<StorePromoRepository> storePromoRepositoryProvider;

    private final Provider<CostFormatter> costFormatterProvider;

    // The one provider passed on unresolved: injectMembers gives this object itself to the
    // fragment, so a SystemSharer is obtained only when the fragment calls get() on it, and
    // whether repeated calls return the same sharer depends on how the provider is bound.
    private final Provider<SystemSharer> systemSharerProvider;

    private final Provider<UserServiceProvider> userServiceSource;

    private final Provider<AccountCache> accountCacheProvider;

    private final Provider<CurrentUserInfoProvider> currentUserInfoSource;

    private final Provider<AuthAnalytics> authAnalyticsProvider;

    private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

    private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentSource;

    // Private, so instances come only from create; it performs no null checks, so a null provider
    // for a field that is resolved with get() fails only later, when injectMembers runs.
    private MyUserProfileFragment_MembersInjector(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ViewModelFactory<CountersVm>> countersViewModelFactoryProvider, Provider<SharingAnalytics> sharingAnalyticsProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<ProductsRepository> productsRepositoryProvider, Provider<ViewModelFactory<MyProfileVm>> profileViewModelFactoryProvider, Provider<ContentResolver> contentResolverProvider, Provider<SettingsPermissionsManagerFactory> permissionsManagerFactoryProvider, Provider<MyProfileTracker> trackerProvider, Provider<TextRepository> textRepositoryProvider, Provider<AbConfigProvider> abConfigSource, Provider<AlertManagerProvider> alertManagerSource, Provider<AppRouter> appRouterProvider, Provider<FirePromoAnalytics> firePromoAnalyticsProvider, Provider<BrowserHelper> browserHelperProvider, Provider<StorePromoRepository> storePromoRepositoryProvider, Provider<CostFormatter> costFormatterProvider, Provider<SystemSharer> systemSharerProvider, Provider<UserServiceProvider> userServiceSource, Provider<AccountCache> accountCacheProvider, Provider<CurrentUserInfoProvider> currentUserInfoSource, Provider<AuthAnalytics> authAnalyticsProvider, Provider<RBAdActionsMapper> rbAdActionsMapperProvider, Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentSource) {
        this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.countersViewModelFactoryProvider = countersViewModelFactoryProvider;
        this.sharingAnalyticsProvider = sharingAnalyticsProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.profileViewModelFactoryProvider = profileViewModelFactoryProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.permissionsManagerFactoryProvider = permissionsManagerFactoryProvider;
        this.trackerProvider = trackerProvider;
        this.textRepositoryProvider = textRepositoryProvider;
        this.abConfigSource = abConfigSource;
        this.alertManagerSource = alertManagerSource;
        this.appRouterProvider = appRouterProvider;
        this.firePromoAnalyticsProvider = firePromoAnalyticsProvider;
        this.browserHelperProvider = browserHelperProvider;
        this.storePromoRepositoryProvider = storePromoRepositoryProvider;
        this.costFormatterProvider = costFormatterProvider;
        this.systemSharerProvider = systemSharerProvider;
        this.userServiceSource = userServiceSource;
        this.accountCacheProvider = accountCacheProvider;
        this.currentUserInfoSource = currentUserInfoSource;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.rbAdActionsMapperProvider = rbAdActionsMapperProvider;
        this.supportBottomSheetFragmentSource = supportBottomSheetFragmentSource;
    }

    // Arguments arrive in the same order as the fields and are forwarded unchanged. Every
    // parameter type is distinct, including the two ViewModelFactory providers, whose type
    // arguments differ, so a swapped argument fails to compile instead of wiring the wrong object.
    // The return type is the MembersInjector interface, so callers holding it see only
    // injectMembers, while the static setters stay reachable through the class name.
    public static MembersInjector<MyUserProfileFragment> create(
            Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ViewModelFactory<CountersVm>> countersViewModelFactoryProvider,
            Provider<SharingAnalytics> sharingAnalyticsProvider,
            Provider<SchedulersFactory> schedulersFactoryProvider,
            Provider<ProductsRepository> productsRepositoryProvider,
            Provider<ViewModelFactory<MyProfileVm>> profileViewModelFactoryProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<SettingsPermissionsManagerFactory> permissionsManagerFactoryProvider,
            Provider<MyProfileTracker> trackerProvider,
            Provider<TextRepository> textRepositoryProvider,
            Provider<AbConfigProvider> abConfigSource,
            Provider<AlertManagerProvider> alertManagerSource,
            Provider<AppRouter> appRouterProvider,
            Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
            Provider<BrowserHelper> browserHelperProvider,
            Provider<StorePromoRepository> storePromoRepositoryProvider,
            Provider<CostFormatter> costFormatterProvider,
            Provider<SystemSharer> systemSharerProvider,
            Provider<UserServiceProvider> userServiceSource,
            Provider<AccountCache> accountCacheProvider,
            Provider<CurrentUserInfoProvider> currentUserInfoSource,
            Provider<AuthAnalytics> authAnalyticsProvider,
            Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
            Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentSource) {
        // Builds a new injector on each call with nothing cached, so two injectors built from the
        // same providers share only what the providers themselves share.
        return new MyUserProfileFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, countersViewModelFactoryProvider, sharingAnalyticsProvider, schedulersFactoryProvider, productsRepositoryProvider, profileViewModelFactoryProvider, contentResolverProvider, permissionsManagerFactoryProvider, trackerProvider, textRepositoryProvider, abConfigSource, alertManagerSource, appRouterProvider, firePromoAnalyticsProvider, browserHelperProvider, storePromoRepositoryProvider, costFormatterProvider, systemSharerProvider, userServiceSource, accountCacheProvider, currentUserInfoSource, authAnalyticsProvider, rbAdActionsMapperProvider, supportBottomSheetFragmentSource);
    }

    // Performs the whole injection for one fragment: each provider except the system sharer's and
    // the media picker's is asked for an object once per call, and the result goes to the matching
    // setter. Calling it twice on the same fragment calls get() again and overwrites every field,
    // so whether the fragment keeps the same objects depends on how each provider is scoped. Each
    // setter in this class assigns just one field, so no line below relies on an earlier one
    // having run.
    @Override
    public void injectMembers(MyUserProfileFragment instance) {
        // The base-class field is set through BaseFragment_MembersInjector instead of a setter of
        // this class; DoubleCheck.lazy wraps the provider so that no AndroidMediaPickerDelegate is
        // created until the fragment first asks for one, and later requests return that same
        // object.
        BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
        // From here on each setter writes to instance directly, so a null fragment fails with a
        // NullPointerException at this line at the latest.
        injectImageLoader(instance, imageLoaderProvider.get());
        injectCountersVmFactory(instance, countersViewModelFactoryProvider.get());
        injectSharingAnalytics(instance, sharingAnalyticsProvider.get());
        injectSchedulersFactory(instance, schedulersFactoryProvider.get());
        injectProductsRepository(instance, productsRepositoryProvider.get());
        injectMyProfileVmFactory(instance, profileViewModelFactoryProvider.get());
        injectContentResolver(instance, contentResolverProvider.get());
        injectSettingsPermissionsManagerFactory(instance, permissionsManagerFactoryProvider.get());
        injectMyProfileTracker(instance, trackerProvider.get());
        injectTextRepository(instance, textRepositoryProvider.get());
        injectAbConfigProvider(instance, abConfigSource.get());
        injectAlertManagerProvider(instance, alertManagerSource.get());
        injectAppRouter(instance, appRouterProvider.get());
        injectFirePromoAnalytics(instance, firePromoAnalyticsProvider.get());
        injectBrowserHelper(instance, browserHelperProvider.get());
        injectStorePromoRepository(instance, storePromoRepositoryProvider.get());
        injectCostFormatter(instance, costFormatterProvider.get());
        // No get() here: the provider object itself is passed on, which compiles because
        // injectSystemSharerProvider takes a javax.inject.Provider and this
        // dagger.internal.Provider can be assigned to that type.
        injectSystemSharerProvider(instance, systemSharerProvider);
        injectUserServiceProvider(instance, userServiceSource.get());
        injectAccountCache(instance, accountCacheProvider.get());
        injectCurrentUserInfoProvider(instance, currentUserInfoSource.get());
        injectAuthAnalytics(instance, authAnalyticsProvider.get());
        injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
        // If any get() above throws, this and the other remaining fields keep their previous
        // values, so a failed call leaves the fragment only partly injected.
        injectSupportBottomSheetFragmentProvider(instance, supportBottomSheetFragmentSource.get());
    }

    // Like every static setter below, it is public and can be called on its own, for example to
    // put a single object into a fragment without running injectMembers. It writes the given value
    // as is, null included, and the string in the annotation names the fragment field, so the two
    // must stay in step.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.imageLoader")
    public static void injectImageLoader(MyUserProfileFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.countersVmFactory")
    public static void injectCountersVmFactory(MyUserProfileFragment instance,
            ViewModelFactory<CountersVm> countersViewModelFactory) {
        instance.countersVmFactory = countersViewModelFactory;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.sharingAnalytics")
    public static void injectSharingAnalytics(MyUserProfileFragment instance,
            SharingAnalytics sharingAnalytics) {
        instance.sharingAnalytics = sharingAnalytics;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.schedulersFactory")
    public static void injectSchedulersFactory(MyUserProfileFragment instance,
            SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.productsRepository")
    public static void injectProductsRepository(MyUserProfileFragment instance,
            ProductsRepository productsRepository) {
        instance.productsRepository = productsRepository;
    }

    // The parameter name profileViewModelFactory differs from the field myProfileVmFactory; only
    // the field name is tied to the annotation string, so renaming the parameter is harmless.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.myProfileVmFactory")
    public static void injectMyProfileVmFactory(MyUserProfileFragment instance,
            ViewModelFactory<MyProfileVm> profileViewModelFactory) {
        instance.myProfileVmFactory = profileViewModelFactory;
    }

    // The ContentResolver lands in the field named contentResolver; the annotation above spells out that name,
    // so both must change together.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.contentResolver")
    public static void injectContentResolver(MyUserProfileFragment instance, ContentResolver cr) {
        instance.contentResolver = cr;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.settingsPermissionsManagerFactory")
    public static void injectSettingsPermissionsManagerFactory(MyUserProfileFragment instance,
            SettingsPermissionsManagerFactory permissionsManagerFactory) {
        instance.settingsPermissionsManagerFactory = permissionsManagerFactory;
    }

    // The parameter is named tracker, but the value lands in myProfileTracker, the name spelled in
    // the annotation.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.myProfileTracker")
    public static void injectMyProfileTracker(MyUserProfileFragment instance, MyProfileTracker tracker) {
        instance.myProfileTracker = tracker;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.textRepository")
    public static void injectTextRepository(MyUserProfileFragment instance,
            TextRepository textRepository) {
        instance.textRepository = textRepository;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.abConfigProvider")
    public static void injectAbConfigProvider(MyUserProfileFragment instance,
            AbConfigProvider abConfigProvider) {
        instance.abConfigProvider = abConfigProvider;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.alertManagerProvider")
    public static void injectAlertManagerProvider(MyUserProfileFragment instance,
            AlertManagerProvider alertManagerProvider) {
        instance.alertManagerProvider = alertManagerProvider;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.appRouter")
    public static void injectAppRouter(MyUserProfileFragment instance, AppRouter appRouter) {
        instance.appRouter = appRouter;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.firePromoAnalytics")
    public static void injectFirePromoAnalytics(MyUserProfileFragment instance,
            FirePromoAnalytics firePromoAnalytics) {
        instance.firePromoAnalytics = firePromoAnalytics;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.browserHelper")
    public static void injectBrowserHelper(MyUserProfileFragment instance,
            BrowserHelper browserHelper) {
        instance.browserHelper = browserHelper;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.storePromoRepository")
    public static void injectStorePromoRepository(MyUserProfileFragment instance,
            StorePromoRepository storePromoRepository) {
        instance.storePromoRepository = storePromoRepository;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.costFormatter")
    public static void injectCostFormatter(MyUserProfileFragment instance,
            CostFormatter costFormatter) {
        instance.costFormatter = costFormatter;
    }

    // Takes javax.inject.Provider rather than the dagger.internal type held by this injector, so
    // any javax provider can be passed; the fragment field must therefore accept a
    // javax.inject.Provider.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.systemSharerProvider")
    public static void injectSystemSharerProvider(MyUserProfileFragment instance,
            javax.inject.Provider<SystemSharer> systemSharerProvider) {
        instance.systemSharerProvider = systemSharerProvider;
    }

    // The parameter is named userService but holds a UserServiceProvider object, which
    // injectMembers resolves from userServiceSource before calling this setter.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.userServiceProvider")
    public static void injectUserServiceProvider(MyUserProfileFragment instance,
            UserServiceProvider userService) {
        instance.userServiceProvider = userService;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.accountCache")
    public static void injectAccountCache(MyUserProfileFragment instance,
            AccountCache accountCache) {
        instance.accountCache = accountCache;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.currentUserInfoProvider")
    public static void injectCurrentUserInfoProvider(MyUserProfileFragment instance,
            CurrentUserInfoProvider currentUserInfoProvider) {
        instance.currentUserInfoProvider = currentUserInfoProvider;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.authAnalytics")
    public static void injectAuthAnalytics(MyUserProfileFragment instance,
            AuthAnalytics authAnalytics) {
        instance.authAnalytics = authAnalytics;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.rbAdActionsMapper")
    public static void injectRbAdActionsMapper(MyUserProfileFragment instance,
            RBAdActionsMapper rbAdActionsMapper) {
        instance.rbAdActionsMapper = rbAdActionsMapper;
    }

    // Last setter; like the others it can be called separately, and a later call simply replaces
    // whatever object injectMembers stored in the field.
    @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment.supportBottomSheetFragmentProvider")
    public static void injectSupportBottomSheetFragmentProvider(MyUserProfileFragment instance,
            SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
        instance.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
    }
}
