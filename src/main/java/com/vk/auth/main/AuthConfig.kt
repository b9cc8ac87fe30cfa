/*
 * Bundles the sign-up data holder, router and strategy for one auth session. The Builder restores
 * the data holder from saved instance state when present. build creates a default SignUpStrategy
 * from the activity, holder, router and strategy info unless one was set.
 */
package com.vk.auth.main

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity

open class AuthConfig protected constructor(
    val dataHolder: SignUpDataHolder,
    val router: SignUpRouter,
    val strategy: SignUpStrategy
) {
    /**
     * Nanoseconds since boot from a monotonic clock, so wall-clock changes do not affect it.
     */
    val initialTime = SystemClock.elapsedRealtimeNanos()

    open class Builder(protected val activity: FragmentActivity, savedState: Bundle?) {

        protected var dataHolder: SignUpDataHolder =
            savedState?.getParcelable("___VkAuthLib_SignUpDataHolder___") ?: SignUpDataHolder()
        protected var strategyInfo: VkSignUpStrategyInfo = VkSignUpStrategyInfo.DEFAULT
        // setRouter must be called before build; otherwise reading this lateinit property throws
        // UninitializedPropertyAccessException.
        protected lateinit var router: SignUpRouter
        protected var strategy: SignUpStrategy? = null

        fun setDataHolder(dataHolder: SignUpDataHolder): Builder {
            this.dataHolder = dataHolder
            return this
        }

        fun setStrategyInfo(strategyInfo: VkSignUpStrategyInfo): Builder {
            this.strategyInfo = strategyInfo
            return this
        }

        fun setRouter(router: SignUpRouter): Builder {
            this.router = router
            return this
        }

        fun setStrategy(strategy: SignUpStrategy): Builder {
            this.strategy = strategy
            return this
        }

        fun build(): AuthConfig = AuthConfig(
            dataHolder,
            router,
            strategy
                ?: SignUpStrategy(activity, dataHolder, router, strategyInfo)
        )
    }
}
