/*
 * Shows a bottom sheet that hosts the VK fast-login view and turns its clicks into
 * VkFastLoginUiEvent events, posted through the delegated EventsDelegateImpl. A login that
 * delivers auth info posts the uuid, the token and the numeric user id. A null result, or the
 * use-another-account button, posts VkFastOtherLoginClick instead. Every one of these paths then
 * dismisses the sheet. onCreate sizes the window and fades the login view in.
 */
package com.selmetec.youla.auth.presentation.fastlogin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.auth.R
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.utils.ktx.isTablet
import com.vk.auth.ui.VkFastLoginView

internal class VkFastLoginBottomSheetDialog(
    context: Context
) : BaseBottomSheetDialog<Unit>(context), EventsDelegate by EventsDelegateImpl() {

    private val vkFastLoginView: View

    /**
     * On tablets the width is capped at the bottom_sheet_max_width dimension. On phones it is
     * MATCH_PARENT, so the sheet spans the full width; the value is applied to the window in
     * onCreate.
     */
    private val maxWidth = if (context.isTablet) {
        context.resources.getDimensionPixelOffset(R.dimen.bottom_sheet_max_width)
    } else {
        MATCH_PARENT
    }

    init {
        val contentView = View.inflate(context, R.layout.auth_vk_fast_login_bottomsheet, null)
        with(contentView) {
            findViewById<ImageView>(R.id.close_iv).setOnClickListener { dismiss() }

            vkFastLoginView = findViewById<VkFastLoginView>(R.id.vk_login_view).apply {
                setOnLoginClick { authInfo ->
                    if (authInfo != null) {
                        // The event is posted before dismiss, so observers receive the credentials
                        // and then the sheet closes.
                        postEvent(
                            VkFastLoginUiEvent.VkFastUserLoginClick(
                                authInfo.uuid,
                                authInfo.token,
                                authInfo.userId.value.toInt()
                            )
                        )
                        dismiss()
                    } else {
                        // A login click that delivers no auth info is handled the same way as
                        // choosing another account.
                        otherAuth()
                    }
                }

                setOnUseAnotherAccountClick {
                    otherAuth()
                }
            }
        }

        setContentView(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after super.onCreate so the dialog's window already exists; the height wraps the
        // content.
        window?.setLayout(maxWidth, WRAP_CONTENT)

        // анимация появления
        vkFastLoginView.animate()
            .alpha(1f)
            .setDuration(1000)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    /**
     * Shared by the null-auth case and the use-another-account button: it posts the other-login
     * event, then closes the sheet.
     */
    private fun otherAuth() {
        postEvent(VkFastLoginUiEvent.VkFastOtherLoginClick())
        dismiss()
    }
}
