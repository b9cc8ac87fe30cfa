/*
 * Wires the core module's interfaces to their concrete classes for Dagger, so any code that
 * injects one of these interfaces gets the matching class from this package. Each @Binds method is
 * abstract; Dagger builds the implementation through that class's own @Inject constructor and
 * returns it wherever the interface is requested. Only RateAnalytics is built by hand, in the
 * companion object, and it is the one binding here that this module itself marks @Singleton.
 * ActivityTrackerImpl backs two interfaces, so activity tracking and current-activity lookups are
 * served by the same class.
 */
package com.selmetec.youla.core.impl.di

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics
import com.selmetec.youla.analytics.RateAnalytics
import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.analytics.UserContactsAnalytics
import com.selmetec.youla.core.impl.analytics.ContactsCallButtonAnalyticsImpl
import com.selmetec.youla.core.impl.analytics.RateAnalyticsImpl
import com.selmetec.youla.core.impl.analytics.SharingAnalyticsImpl
import com.selmetec.youla.core.impl.analytics.SuspectActionsAnalyticsImpl
import com.selmetec.youla.core.impl.analytics.UserContactsAnalyticsImpl
import com.selmetec.youla.core.impl.data.SEOLinkResolverApiImpl
import com.selmetec.youla.core.impl.data.ShortUrlApiImpl
import com.selmetec.youla.core.impl.data.UserContactsApiImpl
import com.selmetec.youla.core.impl.domain.CopyInteractorImpl
import com.selmetec.youla.core.impl.domain.EmojiRemoverLegacyImpl
import com.selmetec.youla.core.impl.domain.InstalledAppsCheckerImpl
import com.selmetec.youla.core.impl.domain.LoadDateManagerImpl
import com.selmetec.youla.core.impl.domain.LogoutLoggerImpl
import com.selmetec.youla.core.impl.domain.PrivacyPolicyTextProviderImpl
import com.selmetec.youla.core.impl.domain.SystemTimeProviderImpl
import com.selmetec.youla.core.impl.domain.UpdateUserFromJsonInteractorImpl
import com.selmetec.youla.core.impl.domain.UserContactsInteractorImpl
import com.selmetec.youla.core.impl.domain.VersionService
import com.selmetec.youla.core.impl.domain.recommendation_tech.RecommendationTechInteractorImpl
import com.selmetec.youla.core.impl.presentation.ActivityTrackerImpl
import com.selmetec.youla.core.impl.presentation.AndroidImagePickerStringsDelegateImpl
import com.selmetec.youla.core.impl.presentation.AppLifecycleDispatcherImpl
import com.selmetec.youla.core.impl.presentation.DirectoryManagerImpl
import com.selmetec.youla.core.impl.presentation.ThemeStorageImpl
import com.selmetec.youla.data.api.SEOLinkResolverApi
import com.selmetec.youla.data.api.ShortUrlApi
import com.selmetec.youla.data.api.UserContactsApi
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.domain.interactor.CopyInteractor
import com.selmetec.youla.domain.interactor.InstalledAppsChecker
import com.selmetec.youla.domain.interactor.LoadDateManager
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.domain.interactor.UpdateUserFromJsonInteractor
import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider
import com.selmetec.youla.domain.provider.TimeProvider
import com.selmetec.youla.domain.provider.UserContactsInteractor
import com.selmetec.youla.domain.provider.VersionServiceProvider
import com.selmetec.youla.domain.utils.LogoutLogger
import com.selmetec.youla.presentation.delegate.AndroidImagePickerStringsDelegate
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.provider.CurrentActivityProvider
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.presentation.provider.ThemeStorage
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class BindsCoreModule {

    /**
     * Dagger ignores the method name, so the provide prefix here acts exactly like bind; only the
     * parameter and return types define the binding.
     */
    @Binds
    internal abstract fun provideAndroidImagePickerStringsDelegate(
        impl: AndroidImagePickerStringsDelegateImpl
    ): AndroidImagePickerStringsDelegate

    @Binds
    internal abstract fun provideUserContactsAnalytics(
        userContactsAnalytics: UserContactsAnalyticsImpl
    ): UserContactsAnalytics

    @Binds
    internal abstract fun provideContactsUiAnalytics(
        contactsUiAnalytics: ContactsCallButtonAnalyticsImpl
    ): ContactsCallButtonAnalytics

    @Binds
    internal abstract fun bindTimeProvider(impl: SystemTimeProviderImpl): TimeProvider

    @Binds
    internal abstract fun bindsNightThemeStorage(storage: ThemeStorageImpl): ThemeStorage

    @Binds
    internal abstract fun bindsUpdateUserFromJsonInteractor(
        storage: UpdateUserFromJsonInteractorImpl
    ): UpdateUserFromJsonInteractor

    @Binds
    internal abstract fun bindRecommendationTechInteractor(
        interactor: RecommendationTechInteractorImpl
    ): RecommendationTechInteractor

    @Binds
    internal abstract fun bindDirectoryManager(impl: DirectoryManagerImpl): DirectoryManager

    @Binds
    internal abstract fun bindLoadDateManager(impl: LoadDateManagerImpl): LoadDateManager

    @Binds
    internal abstract fun bindSharingAnalytics(impl: SharingAnalyticsImpl): SharingAnalytics

    @Binds
    internal abstract fun bindLogoutLogger(impl: LogoutLoggerImpl): LogoutLogger

    @Binds
    internal abstract fun bindUserContactsApi(api: UserContactsApiImpl): UserContactsApi

    @Binds
    internal abstract fun bindUserContactsInteractor(interactor: UserContactsInteractorImpl): UserContactsInteractor

    @Binds
    internal abstract fun bindShortUrlApi(api: ShortUrlApiImpl): ShortUrlApi

    @Binds
    internal abstract fun bindLinkResolver(api: SEOLinkResolverApiImpl): SEOLinkResolverApi

    @Binds
    internal abstract fun bindVersionService(service: VersionService): VersionServiceProvider

    @Binds
    internal abstract fun bindPrivacyPolicyTextProvider(impl: PrivacyPolicyTextProviderImpl): PrivacyPolicyTextProvider

    @Binds
    internal abstract fun bindInstalledAppsChecker(impl: InstalledAppsCheckerImpl): InstalledAppsChecker

    @Binds
    internal abstract fun bindCurrentActivityProvider(impl: ActivityTrackerImpl): CurrentActivityProvider

    @Binds
    internal abstract fun bindAppLifecycleDispatcher(impl: AppLifecycleDispatcherImpl): AppLifecycleDispatcher

    /**
     * Second interface for the same class. Renaming or splitting ActivityTrackerImpl affects both
     * ActivityTracker and CurrentActivityProvider consumers.
     */
    @Binds
    internal abstract fun bindActivityTracker(impl: ActivityTrackerImpl): ActivityTracker

    @Binds
    internal abstract fun bindEmojiRemover(impl: EmojiRemoverLegacyImpl): EmojiRemover

    @Binds
    internal abstract fun bindCopyInteractor(interactor: CopyInteractorImpl): CopyInteractor

    @Binds
    internal abstract fun bindForbidWriteCallAnalytics(analytics: SuspectActionsAnalyticsImpl): SuspectActionsAnalytics

    companion object {
        @Provides
        @Singleton
        fun provideRateAnalytics(
            yTracker: YTracker
        ): RateAnalytics = RateAnalyticsImpl(yTracker)
    }
}
