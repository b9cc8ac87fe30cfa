/*
 * Implements the QR authorization bottom sheet on top of ModalAuthBottomSheet. It fills in the
 * base screen's hooks: stat screen, title and button strings, the cancel button, the attention
 * background and the error delegate. Callers build it through getInstance, which puts the
 * ModalAuthInfo into the arguments that initData reads back. createPresenter binds a
 * QrAuthPresenter to this fragment. That presenter closes the modal after a successful auth, and
 * closing also runs finishActivityIfRequired.
 */
package com.vk.auth.modal.qr

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.modal.base.ModalAuthBottomSheet
import com.vk.auth.modal.base.ModalAuthContract
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setVisible
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Фрагмент авторизации с помощью QR
 */
internal class QrAuthFragment : ModalAuthBottomSheet<QrAuthContract.Presenter<*>>(), QrAuthContract.View {

    companion object {
        fun getInstance(authInfo: ModalAuthInfo): QrAuthFragment {
            val fragment = QrAuthFragment()
            // The "info" key must match the one read in initData.
            fragment.arguments = Bundle(1).apply { putParcelable("info", authInfo) }
            return fragment
        }
    }

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM

    /**
     * The `!!` throws if the fragment was created without getInstance, or if no ModalAuthInfo is
     * stored under "info".
     */
    override val initData: ModalAuthInfo
        get() =
            arguments?.getParcelable<ModalAuthInfo>("info")!!

    override fun titleRes(): Int = R.string.vk_qr_auth_title_2

    override fun continueButtonText(): Int = R.string.vk_qr_auth_button

    override fun showCancelAuthButton(): Boolean = true


    override fun attentionViewBackground(): Int = R.drawable.vk_qr_auth_attention_background


    /**
     * The domain argument is ignored. The view always shows the same fixed warning text with the
     * error icon tinted in the theme's accent red via SRC_IN.
     */
    override fun showAttentionView(domain: String?) {
        attentionView.setVisible()
        attentionViewText.text = getString(R.string.vk_qr_auth_attention)
        attentionViewIcon.setImageResource(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_error_circle_20)
        attentionViewIcon.setColorFilter(
            requireContext().resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_accent_red),
            PorterDuff.Mode.SRC_IN)
    }

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(requireContext())
    }

    /**
     * The presenter is given this fragment rather than the view parameter.
     */
    override fun createPresenter(context: Context, view: ModalAuthContract.View): QrAuthContract.Presenter<*> {
        return QrAuthPresenter(context, this)
    }

    /**
     * Runs the base close first, then finishActivityIfRequired so the host activity can end
     * together with the sheet.
     */
    override fun closeModal() {
        super.closeModal()
        finishActivityIfRequired()
    }
}
