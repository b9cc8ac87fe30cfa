/*
 * Hosts the passport widget inside a view that also serves as the SAT authenticator view,
 * delegating progress, error dialogs, toasts and the activity lookup to a VkSatAuthenticatorView
 * built from the hosting FragmentActivity. Flow type and service names pass straight to a
 * VkPassportRouter, and a VkPassportPresenter is bound to this view and that router. Properties
 * and the init block run in declaration order after the superclass constructor, so router and
 * presenter exist before the model is chosen and installed.
 */
package com.vk.auth.passport

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.vk.auth.satauth.VkSatAuthenticatorContract
import com.vk.auth.satauth.VkSatAuthenticatorView
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.superapp.utils.styledSak
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Suppresses the warning raised by handing this to VkPassportPresenter before construction has
 * finished.
 */
@Suppress("LeakingThis")
class VkPassportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkBasePassportView(context.styledSak(), attrs, defStyleAttr), VkSatAuthenticatorContract.View {

    // Unwraps the view's context down to the hosting FragmentActivity, or null if there is none
    private val satAuthenticatorView = run {
        // this.context is the context given to the superclass, here the result of styledSak(), so
        // the loop follows baseContext until it reaches an activity or a context that is not a
        // wrapper.
        var current = this.context
        while (current !is FragmentActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        VkSatAuthenticatorView(if (current is FragmentActivity) current else null)
    }
    private val router = VkPassportRouter(this.context)
    private val presenter = VkPassportPresenter<VkPassportView, VkPassportRouter>(this, router)
    private val activity = satAuthenticatorView.activity

    override fun setFlowTypeField(flowType: String?) {
        router.setFlowType(flowType)
    }

    override fun setFlowServiceName(flowService: String) {
        router.setFlowService(flowService)
    }

    fun setOpenerCallback(openerCallback: VkPassportOpenerCallback) {
        presenter.setOpenerCallback(openerCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the authenticator view's lifecycle once the view has left the window.
        satAuthenticatorView.onDestroy()
    }

    override fun onDataShowed() {
        router.onDataShowed()
    }

    override fun <T : Any> wrapProgress(observable: Observable<T>): Observable<T> =
        satAuthenticatorView.wrapProgress(observable)

    override fun <T : Any> wrapProgress(single: Single<T>): Single<T> =
        satAuthenticatorView.wrapProgress(single)

    override fun getActivity(): FragmentActivity = activity

    override fun getPresenter(): VkPassportPresenter<VkPassportView, VkPassportRouter> = presenter

    init {
        // The new data provider is used only when both conditions hold; otherwise the old one is
        // used.
        val dataProvider =
            if (useNewPassport && isProfileDashboardFeatureEnabled()) NewPassportDataProvider()
            else OldPassportDataProvider()
        VkPassportModel(
            dataProvider = dataProvider,
        ).also { model ->
            setModel(model, false)
        }
    }

    override fun showErrorDialog(message: String) = satAuthenticatorView.showErrorDialog(message)

    override fun showProgress(show: Boolean) = satAuthenticatorView.showProgress(show)

    override fun showErrorToast(message: String) = satAuthenticatorView.showErrorToast(message)

    override fun showError(e: VkAuthErrorsUtils.VkError) = super<VkSatAuthenticatorContract.View>.showError(e)
}
