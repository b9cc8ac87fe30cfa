package com.vk.auth.oauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.DefaultAuthActivity
import com.vk.silentauth.SilentAuthInfo

/**
 * Создает Intent для запуска авторизации с помощью VK или OAuth
 *
 * @param oauthActivityClass класс Activity с авторизацией
 * @param handleByService внутренние сервисы, которые не нужно открывать отдельно
 */
class VkOAuthManager(
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    private val handleByService: Collection<VkOAuthService>,
) {

    /**
     * Обрабатывает вход с помощью одного из сторонних сервисов
     *
     * @param args дополнительная информация для входа. Если нужно авторизоваться с помощью VK,
     * нужно передать [com.vk.auth.oauth.vk.VkExternalAuthStartArgument] в arg.
     *
     * @return true, если обработано, false в ином случае
     */
    fun handleOAuthLogin(
        service: VkOAuthService,
        context: Context,
        args: Bundle?
    ): Boolean = if (handleByService.contains(service)) false else {
        // NEW_TASK is added because context may not be an Activity, and Android requires this flag
        // to start an activity from a non-Activity context.
        val intent = DefaultAuthActivity.addOAuthData(
            Intent(context, oauthActivityClass),
            VkOAuthRouterInfo(
                oAuthService = service,
                silentAuthInfo = null,
                args = args,
                goal = VkOAuthGoal.AUTH
            )
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Services listed in handleByService return false before this point, so this launch
        // happens only for the remaining services.
        context.startActivity(intent)
        true
    }

    /**
     * Обрабатывает вход с помощью одного из сторонних сервисов
     *
     * @return true, если обработано, false в ином случае
     */
    fun handleSilentOAuthLogin(
        context: Context,
        silentAuthInfo: SilentAuthInfo
    ): Boolean {
        // If the silent-auth extras name no service, false is returned before any check or launch.
        val service = VkOAuthService.read(silentAuthInfo.extras) ?: return false
        return if (handleByService.contains(service)) false else {
            // Silent login passes the SilentAuthInfo on and never passes args.
            val intent = DefaultAuthActivity.addOAuthData(
                Intent(context, oauthActivityClass),
                VkOAuthRouterInfo(
                    oAuthService = service,
                    silentAuthInfo = silentAuthInfo,
                    args = null,
                    goal = VkOAuthGoal.AUTH
                )
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }
    }

    /**
     * Обрабатывает вход с помощью аккаунта из выбранного сервиса. Этот аккаунт будет привязан к текущему
     * пользователю, под которым выполнен вход в VK
     *
     * @param args дополнительная информация для входа. Если нужно авторизоваться с помощью VK,
     * нужно передать [com.vk.auth.oauth.vk.VkExternalAuthStartArgument] в arg.
     *
     * @return true, если обработано, false в ином случае
     */
    fun handleAdditionalOAuthAuthLogin(
        service: VkOAuthService,
        context: Context,
        args: Bundle?
    ): Boolean = if (handleByService.contains(service)) false else {
        // This matches handleOAuthLogin except for the goal, which is ADDITIONAL_OAUTH_AUTH.
        val intent = DefaultAuthActivity.addOAuthData(
            Intent(context, oauthActivityClass),
            VkOAuthRouterInfo(
                oAuthService = service,
                silentAuthInfo = null,
                args = args,
                goal = VkOAuthGoal.ADDITIONAL_OAUTH_AUTH
            )
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    }

    /**
     * Unlike the login methods, activation does not check handleByService: it always launches the
     * activity and reports nothing back.
     */
    fun activateOAuthService(
        service: VkOAuthService,
        context: Context,
    ) {
        val intent = DefaultAuthActivity.addOAuthData(
            Intent(context, oauthActivityClass),
            VkOAuthRouterInfo(
                oAuthService = service,
                silentAuthInfo = null,
                args = null,
                goal = VkOAuthGoal.ACTIVATION
            )
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
