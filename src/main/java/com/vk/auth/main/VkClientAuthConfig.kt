package com.vk.auth.main

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.vk.auth.DefaultSignUpConfig

open class VkClientAuthConfig(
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
) : DefaultSignUpConfig<VkClientAuthModel, VkClientAuthRouter>(
    context = activity,
    savedState = savedState,
    model = modelProvider.create(activity, clientSecret, libverifyInfo),
    router = routerProvider.create(activity, fragmentManager, fragmentContainerId)
) {
    /**
     * dataHolder is set by SignUpConfig's initializer, which runs before these properties. The
     * strategy and the transformer therefore share one holder.
     */
    override val strategy: SignUpStrategy = strategyProvider.create(dataHolder, router)
    override val uiManager: AuthUiManager = VkClientAuthUiManager(uiInfo)
    /**
     * Copies the held sign-up sid into each auth state passed through, if one is present.
     */
    override val authStateTransformer: AuthStateTransformer = AuthStateTransformer.createSidTransformer(dataHolder)
}
