// Stand-in for the maker's sign-in SDK hook into the host's sign-in actions (com.vk.auth.main.VkAuthActionsDelegate): runs a sign-in call for the screen that started it; DUMMY drops it.
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult
import io.reactivex.rxjava3.core.Observable

interface VkAuthActionsDelegate {

    fun runAuth(observable: Observable<AuthResult>)

    companion object {
        @JvmField
        val DUMMY: VkAuthActionsDelegate = object : VkAuthActionsDelegate {
            override fun runAuth(observable: Observable<AuthResult>) = Unit
        }
    }
}
