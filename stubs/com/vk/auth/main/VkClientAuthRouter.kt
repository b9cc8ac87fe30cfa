// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientAuthRouter (the maker's own SDK): the router that opens the sign-in screens in the host activity. Sign-in needs the VK servers, which this build does not reach: every screen request is dropped (a yes/no answer is "no") and the host activity is handed back.
package com.vk.auth.main

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import java.lang.reflect.Proxy

open class VkClientAuthRouter(
    protected val activity: VkClientAuthActivity,
    protected val fragmentManager: FragmentManager,
    @IdRes protected val fragmentContainerId: Int,
    protected val themeProvider: () -> Int
) : SignUpRouter by NO_SCREENS {

    override fun activity(): FragmentActivity = activity

    /** No sign-in dialog is ever shown here, so none is left to close. */
    open fun cancelDialogs() {}

    /** The password request screen needs the VK servers: the request is dropped. */
    open fun openAskPassword(askPasswordData: VkAskPasswordData) {}

    private companion object {
        val NO_SCREENS: SignUpRouter = Proxy.newProxyInstance(
            SignUpRouter::class.java.classLoader,
            arrayOf(SignUpRouter::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.getOrNull(0)
                "toString" -> "VkClientAuthRouter(no screens)"
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as SignUpRouter
    }
}
