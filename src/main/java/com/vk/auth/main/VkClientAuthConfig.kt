/*
 * Builds the client auth configuration from pluggable providers. Each provider creates one part:
 * the router from the activity and fragment container, the model from the client secret and
 * libverify info, and the strategy from the data holder and router. The holder comes from saved
 * state under the shared key, or is new when there is none. The UI manager and sid transformer are
 * created after the superclass is built.
 */
package com.vk.auth.main

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

/**
 * The private constructor receives parts that are already built, so the strategy is created from
 * the same holder and router that are passed to AuthConfig.
 */
open class VkClientAuthConfig private constructor(
    dataHolder: SignUpDataHolder,
    router: VkClientAuthRouter,
    strategyProvider: VkClientStrategyProvider,
    val model: VkClientAuthModel,
    uiInfo: VkClientUiInfo
) : AuthConfig(dataHolder, router, strategyProvider.create(dataHolder, router)) {

    /**
     * Unlike SignUpConfig, this constructor never asks AuthLib for a holder and looks only at
     * saved state. The router is created with three arguments, so the provider's default theme
     * lookup applies.
     */
    constructor(
        clientSecret: String,
        uiInfo: VkClientUiInfo,
        libverifyInfo: VkClientLibverifyInfo,
        activity: VkClientAuthActivity,
        fragmentManager: FragmentManager,
        @IdRes fragmentContainerId: Int,
        savedState: Bundle?,
        strategyProvider: VkClientStrategyProvider,
        modelProvider: VkClientAuthModelProvider,
        routerProvider: VkClientAuthRouterProvider
    ) : this(
        dataHolder = savedState?.getParcelable<SignUpDataHolder>("___VkAuthLib_SignUpDataHolder___") ?: SignUpDataHolder(),
        router = routerProvider.create(activity, fragmentManager, fragmentContainerId),
        strategyProvider = strategyProvider,
        model = modelProvider.create(activity, clientSecret, libverifyInfo),
        uiInfo = uiInfo
    )

    /**
     * dataHolder is the one AuthConfig holds, set before these properties. The strategy and the
     * transformer therefore share one holder.
     */
    val uiManager: AuthUiManager = VkClientAuthUiManager(uiInfo)
    val authStateTransformer: AuthStateTransformer = AuthStateTransformer.createSidTransformer(dataHolder)
}
