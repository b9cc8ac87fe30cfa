package com.vk.superapp.multiaccount.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vk.dto.common.id.UserId

/**
 * Навигация по экранам мультиаккаунта
 */
interface MultiAccountRouter {
    /**
     * Переход на экран авторизации
     */
    fun openAuth(
        context: Context,
        from: MultiAccountEntryPoint
    )

    /**
     * Переход на карусель
     * Если список [usersInMultiAccount] пуст, то перейти на экран авторизации
     * @param usersInMultiAccount пользователи мультиаккаунта для отображения
     * @param from точка входа
     */
    fun openAuthOrCarousel(
        context: Context,
        usersInMultiAccount: List<UserId>,
        from: MultiAccountEntryPoint
    )

    /**
     * Переход на экран с уведомлениями об аккаунтах
     */
    fun openRelatedUserNotification(
        context: Context,
        masterUserId: UserId
    )

    /**
     * Показ онбординга related users
     */
    fun showRelatedUsersOnboarding(
        activity: FragmentActivity,
        entryPoint: MultiAccountEntryPoint
    )

    /**
     * Переход на экран создания ПИН-кода для связки с пользователем related users
     * @param analyticsParams из какого сценария открыт экран создания ПИН-кода, для аналитики
     */
    fun openCreateRelatedUserPinCode(
        context: Context,
        userId: UserId,
        analyticsParams: PinCodeAnalyticsParams
    )

    /**
     * Переход на экран ввода ПИН-кода для связки с пользователем related users
     */
    fun openRelatedUserPinCodeScreen(parentFragmentManager: FragmentManager, userId: UserId)

    /**
     * Переход на экран с информацией об аккаунте related user
     */
    fun openRelatedUserInfo(
        context: Context,
        masterUserId: UserId,
        relatedUserId: UserId
    )

    /**
     * Переход на экран создания нового аккаунта related user
     */
    fun openRelatedUserCreate(
        context: Context,
        userId: UserId
    )

    /**
     * Переход на вкладку связанных аккаунтов
     */
    fun openFamilyTab(context: Context, masterUserId: UserId)

    /**
     * Возвращает булевое значение, показан ли переключатель в [fm]
     */
    fun isSwitcherVisible(fm: FragmentManager): Boolean

    /**
     * Показ переключателя аккаунтов
     */
    fun showSwitcher(
        fm: FragmentManager,
        from: MultiAccountEntryPoint,
        switcherLaunchMode: SwitcherLaunchMode = SwitcherLaunchMode.DefaultMode,
        switcherUiMode: SwitcherUiMode = SwitcherUiMode.Ecoplate
    )

    /**
     * STUB is one shared instance. Every member returns at once without touching its arguments, so
     * navigation requests made through it are dropped silently.
     */
    companion object {

        /**
         * Заглушка, не выполняющая никаких действий
         */
        val STUB = object : MultiAccountRouter {

            // Always false, since showSwitcher here never shows anything. A caller that checks
            // visibility before showing will get false on every call.
            override fun isSwitcherVisible(fm: FragmentManager): Boolean = false

            // The defaults DefaultMode and Ecoplate are declared only on the interface. Kotlin
            // does not allow an override to repeat them, yet calls made through the interface
            // still get them.
            override fun showSwitcher(
                fm: FragmentManager,
                from: MultiAccountEntryPoint,
                switcherLaunchMode: SwitcherLaunchMode,
                switcherUiMode: SwitcherUiMode
            ) = Unit

            override fun openCreateRelatedUserPinCode(context: Context, userId: UserId, analyticsParams: PinCodeAnalyticsParams) = Unit

            override fun openRelatedUserNotification(context: Context, masterUserId: UserId) = Unit

            // No fragment transaction is made on parentFragmentManager.
            override fun openRelatedUserPinCodeScreen(parentFragmentManager: FragmentManager, userId: UserId) = Unit

            override fun openRelatedUserInfo(context: Context, masterUserId: UserId, relatedUserId: UserId) = Unit

            override fun openRelatedUserCreate(context: Context, userId: UserId) = Unit

            override fun openFamilyTab(context: Context, masterUserId: UserId) = Unit

            override fun showRelatedUsersOnboarding(activity: FragmentActivity, entryPoint: MultiAccountEntryPoint) = Unit

            override fun openAuth(context: Context, from: MultiAccountEntryPoint) = Unit

            // The empty-list fallback to the auth screen does not happen here. An empty
            // usersInMultiAccount returns Unit like any other list.
            override fun openAuthOrCarousel(
                context: Context,
                usersInMultiAccount: List<UserId>,
                from: MultiAccountEntryPoint
            ) = Unit
        }
    }
}
