// Stand-in for the maker's sign-in SDK screen base (com.vk.auth.base.BaseAuthFragment): makes the screen's presenter, forwards
// the life cycle to it, and shows progress, dialogs and errors for it on the host activity.
package com.vk.auth.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthUiManager
import com.vk.auth.ui.VkLoadingButton
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.ui.toolbar.VkAuthToolbar

abstract class BaseAuthFragment<P : AuthPresenter<*>> : Fragment(), AuthView {

    protected lateinit var presenter: P

    /** The screen's main button, where its layout has one (id continue_btn). */
    protected var continueButton: VkLoadingButton? = null

    /** The screen named in sign-in statistics; null leaves it unnamed. */
    protected open val eventScreen: SchemeStatSak.EventScreen? = null

    protected open val isNeedUseModernInsetControl: Boolean = false

    /** The host app's look of the sign-in screens (toolbar picture, landing logo). */
    protected val authUiManager: AuthUiManager
        get() = AuthLibBridge.uiManager

    private val defaultView: DefaultAuthView by lazy { DefaultAuthView(requireActivity()) }

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueButton = view.findViewById(com.vk.auth.common.R.id.continue_btn)
    }

    override fun onDestroyView() {
        continueButton = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** Shows the screen's toolbar with a back arrow that goes back like the system back key. */
    protected fun setToolbar(toolbar: VkAuthToolbar?) {
        toolbar ?: return
        toolbar.setNavigationIconVisible(true)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /** Inflates the layout inside a scroll view that fills the screen, so small screens can reach every field. */
    protected fun makeScrollable(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layoutId: Int): View {
        val scroll = ScrollView(inflater.context).apply {
            isFillViewport = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        inflater.inflate(layoutId, scroll, true)
        return scroll
    }

    override fun setUiLocked(lock: Boolean) {
        continueButton?.isEnabled = !lock
    }

    override fun showProgress(active: Boolean) {
        continueButton?.setLoading(active)
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?
    ) = defaultView.showDialog(
        title, message, positiveText, positiveClickListener, negativeText, negativeClickListener,
        cancelable, cancelListener, dismissListener
    )

    override fun showErrorToast(message: String) = defaultView.showErrorToast(message)

    override fun showErrorMessage(
        message: String,
        positiveClickListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?
    ) = defaultView.showErrorMessage(message, positiveClickListener, cancelListener)

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate =
        defaultView.createCommonApiErrorViewDelegate()
}
