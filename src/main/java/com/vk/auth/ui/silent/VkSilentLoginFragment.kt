/*
 * Bottom sheet dialog fragment that hosts VkSilentLoginView and listens for auth results through
 * VkClientAuthLib for as long as it lives. onCreate registers the callback, onViewCreated wires
 * the BottomSheetBehavior and posts the expand, and onDestroy unregisters the callback. If the
 * completion flag was never set by then, onDestroy calls onCancel on every AuthLib callback.
 * Hiding the sheet, after completion or a back press, moves it to STATE_HIDDEN, and that state
 * dismisses the fragment. The nested Builder reuses a fragment found by tag or makes a new one.
 */
package com.vk.auth.ui.silent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.util.KeyboardUtils

/**
 * Bottom sheet модальное окно быстрой аутентификации (Fast Login).
 *
 * Пример использования
 * ```kotlin
 * VkSilentLoginFragment().show(parentFragmentManager, VkSilentLoginFragment.FRAGMENT_TAG)
 * ```
 */
open class VkSilentLoginFragment : BottomSheetDialogFragment() {

    /**
     * Success or external service auth records completion and schedules the hide. Cancel dismisses
     * at once and leaves completed false, so onDestroy still sends onCancel to the AuthLib
     * callbacks.
     */
    private val authCallback: VkClientAuthCallback = object : VkClientAuthCallback {
        override fun onAuth(authResult: AuthResult) {
            onCompleted()
        }

        override fun onExternalServiceAuth(service: VkOAuthService) {
            onCompleted()
        }

        override fun onCancel() {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Set in onViewCreated. Expanding or hiding the sheet before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<VkSilentLoginView>

    private lateinit var loginView: VkSilentLoginView

    /**
     * Set only by onCompleted and read in onDestroy to decide whether to send cancel.
     */
    private var completed = false

    /**
     * An override must call super, or completed stays false and onDestroy reports a cancel. The
     * hide comes 1000 ms later, and the hidden state then dismisses the fragment.
     */
    @CallSuper
    protected open fun onCompleted() {
        completed = true
        loginView.postDelayed({ hideSheet() }, 1000L)
    }

    /** The [VkClientAuthCallback] which handles all @see AuthCallback callbacks. */
    protected open fun getAuthCallback(): VkClientAuthCallback {
        // onCreate adds and onDestroy removes whatever this returns, so an override should return
        // the same instance both times.
        return authCallback
    }

    override fun getTheme(): Int {
        return R.style.VkFastLoginBottomSheetTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VkClientAuthLib.addAuthCallback(getAuthCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to this fragment as lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, CollapseOnBackCallback())
        return inflater.inflate(R.layout.vk_silent_login_bottom_sheet_fragment, container, false)
    }

    override fun onDestroy() {
        VkClientAuthLib.removeAuthCallback(getAuthCallback())
        if (!completed) {
            // Passes CancelAuthCallbackAction, which calls onCancel on each callback.
            AuthLib.forEachCallback(CancelAuthCallbackAction)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginView = view.findViewById(R.id.silent_login_view)
        // BottomSheetBehavior.from throws IllegalArgumentException if the login view's layout
        // params carry no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(loginView).apply {
            isFitToContents = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // isAdded skips the dismiss once the fragment is no longer attached.
                        BottomSheetBehavior.STATE_HIDDEN -> if (isAdded) dismissAllowingStateLoss()
                        BottomSheetBehavior.STATE_EXPANDED -> KeyboardUtils.hideKeyboard(view)
                    }
                }
            })
        }
        // Posted so the expand runs after the current layout pass rather than during view
        // creation.
        loginView.post { expandSheet() }
    }

    private fun expandSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Starts enabled. The first back press posts the hide and disables this callback, so a later
     * back press goes to the next handler.
     */
    private inner class CollapseOnBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            loginView.post { hideSheet() }
            isEnabled = false
        }
    }

    /** Билдер [VkSilentLoginFragment] */
    open class Builder {

        /** Создаёт новый [Bundle] для [Fragment.setArguments] */
        protected open fun createArgs(newArgsCount: Int = 0): Bundle = Bundle(newArgsCount)

        protected open fun createEmptyFragment(): VkSilentLoginFragment = VkSilentLoginFragment()

        protected open fun findFragment(fm: FragmentManager, tag: String?): VkSilentLoginFragment? {
            // The safe cast returns null both when no fragment has the tag and when the fragment
            // found is of another type.
            return fm.findFragmentByTag(tag) as? VkSilentLoginFragment
        }

        /** Возвращяет [VkSilentLoginFragment] либо из [fm] по [tag], либо новый */
        fun getFragment(fm: FragmentManager, tag: String?): VkSilentLoginFragment {
            // A found fragment is returned with its arguments untouched. Only a new one gets
            // createArgs() with the default capacity of 0.
            return findFragment(fm, tag) ?: createEmptyFragment().apply {
                arguments = createArgs()
            }
        }
    }

    companion object {
        /**
         * Tag to pass to show, as in the class KDoc, so findFragment can locate the fragment
         * again.
         */
        const val FRAGMENT_TAG = "VkSilentLoginFragmentTag"
    }

    /**
     * Stateless function object handed to AuthLib.forEachCallback in onDestroy.
     */
    private object CancelAuthCallbackAction : (AuthCallback) -> Unit {
        override fun invoke(callback: AuthCallback) = callback.onCancel()
    }
}
