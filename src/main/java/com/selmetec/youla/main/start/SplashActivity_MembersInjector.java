/*
 * Fills the fields of a SplashActivity after it has been created. create stores eight providers,
 * and injectMembers pulls values from them and writes them into the activity. The first four
 * values go through BaseActivity_MembersInjector, so the base-class fields are set by the same
 * methods any other subclass uses. The last four are SplashActivity's own fields, set by the
 * static inject methods below. injectMembers must run before the activity reads any of these
 * fields, or they are still null.
 */
package com.selmetec.youla.main.start;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.ConfigInteractor;
import com.selmetec.youla.features.auth.presentation.provider.VkConnectFeaturesInitializer;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * There is one provider per injected field. None of them is called until injectMembers runs,
     * and each injectMembers call reads them again, so one injector can fill many activity
     * instances.
     */
    private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate;
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector;
    private final Provider<ActivityTracker> activityTracker;
    private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay;
    private final Provider<ConfigInteractor> configInteractor;
    private final Provider<YExecutors> executors;
    private final Provider<PerformanceManager> performanceManager;
    private final Provider<VkConnectFeaturesInitializer> vkConnectFeaturesInitializer;

    private SplashActivity_MembersInjector(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector, Provider<ActivityTracker> activityTracker, Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay, Provider<ConfigInteractor> configInteractor, Provider<YExecutors> executors, Provider<PerformanceManager> performanceManager, Provider<VkConnectFeaturesInitializer> vkConnectFeaturesInitializer) {
        this.androidMediaPickerDelegate = androidMediaPickerDelegate;
        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
        this.activityTracker = activityTracker;
        this.recommendationTechNoticeOverlay = recommendationTechNoticeOverlay;
        this.configInteractor = configInteractor;
        this.executors = executors;
        this.performanceManager = performanceManager;
        this.vkConnectFeaturesInitializer = vkConnectFeaturesInitializer;
    }

    /**
     * This is the only way to get an injector, because the constructor is private. Arguments are
     * stored as given, so a provider passed for the wrong field is caught only by its type.
     */
    public static MembersInjector<SplashActivity> create(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector, Provider<ActivityTracker> activityTracker, Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay, Provider<ConfigInteractor> configInteractor, Provider<YExecutors> executors, Provider<PerformanceManager> performanceManager, Provider<VkConnectFeaturesInitializer> vkConnectFeaturesInitializer) {
        return new SplashActivity_MembersInjector(androidMediaPickerDelegate, dispatchingAndroidInjector, activityTracker, recommendationTechNoticeOverlay, configInteractor, executors, performanceManager, vkConnectFeaturesInitializer);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Three of the four base-class values are wrapped with DoubleCheck.lazy. The provider is
        // not called now but on the first get of that Lazy, which then caches the value for later
        // calls on the same activity. Each injectMembers call makes a fresh Lazy, so two
        // activities never share one cache.
        BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegate));
        // Unlike the lines around it, the fragment injector is resolved right away instead of
        // being wrapped in a Lazy.
        BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjector.get());
        BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTracker));
        BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlay));
        // The activity's own four fields are resolved eagerly, each get running during injection.
        // Any failure while building these objects therefore surfaces here rather than at first
        // use.
        injectConfigInteractor(instance, configInteractor.get());
        injectExecutors(instance, executors.get());
        injectPerformanceManager(instance, performanceManager.get());
        injectVkConnectFeaturesInitializer(instance, vkConnectFeaturesInitializer.get());
    }

    /**
     * Each static inject method writes one field directly, so that field must be visible to this
     * package and not private. Because they are public and static, they can also be called on
     * their own to set a single field.
     */
    @InjectedFieldSignature("com.selmetec.youla.main.start.SplashActivity.configInteractor")
    public static void injectConfigInteractor(SplashActivity instance, ConfigInteractor configInteractor) {
        instance.configInteractor = configInteractor;
    }

    @InjectedFieldSignature("com.selmetec.youla.main.start.SplashActivity.executors")
    public static void injectExecutors(SplashActivity instance, YExecutors executors) {
        instance.executors = executors;
    }

    @InjectedFieldSignature("com.selmetec.youla.main.start.SplashActivity.performanceManager")
    public static void injectPerformanceManager(SplashActivity instance,
                                                PerformanceManager performanceManager) {
        instance.performanceManager = performanceManager;
    }

    @InjectedFieldSignature("com.selmetec.youla.main.start.SplashActivity.vkConnectFeaturesInitializer")
    public static void injectVkConnectFeaturesInitializer(SplashActivity instance,
                                                VkConnectFeaturesInitializer vkConnectFeaturesInitializer) {
        instance.vkConnectFeaturesInitializer = vkConnectFeaturesInitializer;
    }
}
