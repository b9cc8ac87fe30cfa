/*
 * Routing contract for the heads screen: build its argument Bundle from users, supply its Fragment
 * and recognise it, with a lazily built stub as fallback.
 */
package com.vk.odnoklassniki.heads

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.odnoklassniki.contract.model.OkAuthUser
import com.vk.superapp.core.utils.VKCLogger

interface OkHeadsRouter {

    fun createArgsForHeadsFragment(users: List<OkAuthUser>): Bundle

    fun isOkHeadsFragment(fragment: Fragment): Boolean

    val okHeadsFragment: Fragment

    companion object {
        /**
         * Lazy delegate, so the stub is built on the first STUB read and then reused.
         */
        private val stub = lazy { createStub() }

        private fun createStub(): OkHeadsRouter = object : OkHeadsRouter {
            override val okHeadsFragment: Fragment
                get() {
                    // Logs on each read and returns a new, empty Fragment every time.
                    VKCLogger.w("OkHeadsRouter is STUB!")
                    return Fragment()
                }

            override fun isOkHeadsFragment(fragment: Fragment): Boolean {
                return fragment is OkHeadsRouter
            }

            override fun createArgsForHeadsFragment(users: List<OkAuthUser>): Bundle {
                return Bundle()
            }
        }

        internal val STUB: OkHeadsRouter
            get() = stub.value
    }
}
