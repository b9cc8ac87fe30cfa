/*
 * Opens superapp screens from UI events. Most routes build an intent that hosts
 * VkAuthBrowserFragment inside VkBrowserActivity; the debug-log route starts SuperappLogsActivity
 * directly. The userId overload of openVkIdLk looks up an access token and hands off to the token
 * overload. That overload turns the query arguments into an account URL through
 * generateVkIdAccountUrl.
 */
package com.vk.superapp.browser.ui.router

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.VKHost
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.dto.common.id.UserId
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.api.models.BanInfo
import com.vk.auth.utils.toActivitySafe
import com.vk.superapp.logs.SuperappLogsActivity

internal open class BaseSuperrappUiRouter : BaseBrowserSuperrappUiRouter() {

    protected fun generateVkIdAccountUrl(args: Map<String, String>): String? {
        if (args.isEmpty()) return null
        return StringBuilder("https://${VKHost.getHost()}/account").apply {
            if (args.size == 1) {
                val key = args.keys.toList()[0]
                append("?$key=${args[key]}")
            } else {
                args.keys.toList().forEachIndexed { index, key ->
                    if (index == 0) {
                        append("?$key=${args[key]}")
                    } else {
                        append("&$key=${args[key]}")
                    }
                }
            }
        }.toString()
    }

    override fun openAboutAppRedesign(
        context: Context,
        appId: Int,
        url: String,
    ) {
        VkBrowserActivity.startWithVkUi(context, url)
    }

    override fun openBannedScreen(banInfo: BanInfo) {
        // Does nothing if getFragment() returns null or the fragment has no context.
        getFragment()?.context?.let { context ->
            val intent = VkBrowserActivity.createIntent(
                context,
                VkAuthBrowserFragment::class.java,
                VkAuthBrowserFragment.createArgsForBanedUser(banInfo)
            )
            // The intent starts for result with request code 140, but only when toActivitySafe
            // yields an Activity. Otherwise no screen opens.
            context.toActivitySafe<android.app.Activity>()?.startActivityForResult(intent, 140)
        }
    }

    override fun openDebugLogs(context: Context) {
        val intent = Intent(context, SuperappLogsActivity::class.java)
        // NEW_TASK is required because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openVkIdLk(context: Context, accessToken: String, args: Map<String, String>) {
        // An empty args map makes the URL argument null. SINGLE_TOP reuses the browser activity if
        // it is already on top.
        val intent = VkBrowserActivity.createIntent(
            context,
            VkAuthBrowserFragment::class.java,
            VkAuthBrowserFragment.createArgsForOpenLkByUrl(
                accessToken,
                null,
                false,
                generateVkIdAccountUrl(args)
            )
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    override fun openVkIdLk(context: Context, userId: UserId, args: Map<String, String>) {
        // Throws IllegalStateException when VkClientAuthLib has no token for this user.
        val accessToken = VkClientAuthLib.getAccessToken(userId)?.accessToken ?: error("User with id = ${userId.value} not found!")
        openVkIdLk(context, accessToken, args)
    }
}
