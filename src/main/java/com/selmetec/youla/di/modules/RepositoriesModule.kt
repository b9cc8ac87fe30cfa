/*
 * Supplies repository objects to the Dagger graph, mixing newer feature repositories with older
 * ones. The older types are written with fully qualified names, which lets them coexist with
 * same-named newer types such as ProfileRepository, UserApi and MyProfileScreenFactory without
 * import clashes. Most providers only call a constructor with their injected arguments, while the
 * texts provider also builds its two caches inline. @Singleton methods hand out one instance per
 * component, and unmarked ones build a new repository on every injection, so state kept inside
 * those is not shared between callers.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.feed.data.BundlesRepository
import com.selmetec.youla.features.feed.domain.BundlesRepositoryImpl
import com.selmetec.youla.features.own_profile.data.InfoBlockApi
import com.selmetec.youla.features.own_profile.data.ProfileRepository
import com.selmetec.youla.features.own_profile.presentation.MyProfileScreenFactory
import com.selmetec.youla.features.user.data.UserApi
import com.selmetec.youla.features.user_cards.data.UserCardApi
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.features.user_cards.data.UserCardRepositoryImpl
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Including ServicesModule and ManagerModule adds their bindings to any component that installs
 * this module.
 */
@Module(
    includes = [ServicesModule::class, ManagerModule::class]
)
class RepositoriesModule {

    /**
     * One BundlesRepositoryImpl per component, created with no dependencies, so every injection
     * site sees the same instance and whatever it holds.
     */
    @Provides
    @Singleton
    fun provideBundleRepository(): BundlesRepository =
        BundlesRepositoryImpl()

    /**
     * Unscoped: each injection gets a fresh ProfileRepository, so nothing cached inside one
     * instance is visible to another.
     */
    @Provides
    fun provideProfileRepository(
            userService: UserServiceProvider,
            userApi: UserApi,
            infoblockApi: InfoBlockApi,
            profileScreenFactory: MyProfileScreenFactory,
            gson: Gson,
            rbAdvertisementMapper: RbAdvertisementMapper
    ): ProfileRepository {
        return ProfileRepository(userService, userApi, infoblockApi, profileScreenFactory, gson, rbAdvertisementMapper)
    }

    /**
     * Singleton: the API, the user id provider and the auth status provider are captured once, at
     * first creation, and the same instance is reused for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideUserCardRepository(
            api: UserCardApi,
            myUserIdProvider: MyUserIdProvider,
            authStatusProvider: AuthStatusProvider
    ): UserCardRepository = UserCardRepositoryImpl(
            api,
            myUserIdProvider,
            authStatusProvider
    )

    /**
     * The older texts repository (repository.text.TextRepository): in-memory cache, then the
     * database cache, then the network.
     */
    @Provides
    @Singleton
    fun provideTextsRepository(
            gson: Gson,
            contentResolver: android.content.ContentResolver,
            textsApi: com.selmetec.youla.api.TextsApi,
            textsDelegate: com.selmetec.youla.texts.impl.internal.data.TextsDelegate
    ): com.selmetec.youla.repository.text.TextRepository =
            com.selmetec.youla.repository.text.TextRepositoryImpl(
                    gson,
                    com.selmetec.youla.database.texts.TextsDbCacheImpl(contentResolver),
                    com.selmetec.youla.repository.text.TextLRUCacheImpl(),
                    textsApi,
                    textsDelegate
            )

    /** The older profile repository (repository.impl) of the older profile screens. */
    @Provides
    fun provideLegacyProfileRepository(
        accountManager: com.selmetec.youla.network.YAccountManager,
        userService: com.selmetec.youla.services.UserService,
        userApi: com.selmetec.youla.api.UserApi,
        infoblockHelper: com.selmetec.youla.utils.InfoBlockHelper,
        screenFactory: com.selmetec.youla.vm.MyProfileScreenFactory,
        textRepository: com.selmetec.youla.repository.text.TextRepository
    ): com.selmetec.youla.repository.impl.ProfileRepository =
        com.selmetec.youla.repository.impl.ProfileRepository(accountManager, userService, userApi, infoblockHelper, screenFactory, textRepository)

    /** The info block of the older profile screen (place "profile"); one open/closed state. */
    @Provides
    @Singleton
    fun provideInfoBlockHelper(requestManager: com.selmetec.youla.network.YRequestManager): com.selmetec.youla.utils.InfoBlockHelper =
        com.selmetec.youla.utils.InfoBlockHelper(requestManager, "profile")

    /**
     * One TopCategoryRepositoryImpl per component, built on the injected YRequestManager and
     * exposed only through its interface type.
     */
    @Provides
    @Singleton
    fun provideTopCategoryRepository(yRequestManager: com.selmetec.youla.network.YRequestManager): com.selmetec.youla.repository.category.TopCategoryRepository =
        com.selmetec.youla.repository.category.TopCategoryRepositoryImpl(yRequestManager)

    /**
     * Unscoped: each injection gets a new ProductDbRepository built around the given
     * ContentResolver.
     */
    @Provides
    fun provideProductDbRepository(contentResolver: android.content.ContentResolver): com.selmetec.youla.repository.impl.ProductDbRepository =
        com.selmetec.youla.repository.impl.ProductDbRepository(contentResolver)

    /**
     * A new FcmTokenRepository per injection; it receives the Application rather than an Activity,
     * so it holds no reference to a screen.
     */
    @Provides
    fun provideFcmTokenRepository(app: android.app.Application): com.selmetec.youla.repository.fcm.FcmTokenRepository =
        com.selmetec.youla.repository.fcm.FcmTokenRepository(app)

    /**
     * Builds the services-package CategoryRepository from the content resolver and the injected
     * YExecutors.
     */
    @Provides
    fun provideCategoryRepository(
        contentResolver: android.content.ContentResolver,
        executors: com.selmetec.youla.utils.YExecutors
    ): com.selmetec.youla.services.CategoryRepository = com.selmetec.youla.services.CategoryRepository(contentResolver, executors)

    /**
     * Its categoryRepository parameter is com.selmetec.youla.repository.CategoryRepository, a
     * different type from the one provided just above, so Dagger resolves it from another binding.
     */
    @Provides
    fun provideCategoryConfigRepository(
        yRequestManager: com.selmetec.youla.network.YRequestManager,
        categoryRepository: com.selmetec.youla.repository.CategoryRepository
    ): com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository =
        com.selmetec.youla.repository.categoryconfig.CategoryConfigRepositoryImpl(yRequestManager, categoryRepository)
}
