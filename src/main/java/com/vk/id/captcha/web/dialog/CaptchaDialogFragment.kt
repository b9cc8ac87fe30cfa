/*
 * Shows the captcha retry screen as a full-width dialog with a transparent background, anchored to
 * the bottom of the screen. Any dismissal or back press goes through CaptchaCloseDialog, which
 * cancels the captcha and finishes the activity. The retry button instead finishes the activity
 * and closes the captcha with an Idle result.
 */
package com.vk.id.captcha.web.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import com.vk.id.captcha.CaptchaResult
import com.vk.id.captcha.R
import com.vk.id.captcha.api.VKCaptcha
import com.vk.id.captcha.api.common.InternalVKCaptchaApi

@InternalVKCaptchaApi
public class CaptchaDialogFragment : DialogFragment() {
    private var logoView: ImageView? = null

    private var antennaView: ImageView? = null

    private var retryButton: Button? = null

    /**
     * The returned CaptchaCloseDialog links this fragment's dismissal to finishing the host
     * activity and to the Cancelled result.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CaptchaCloseDialog(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so its size is not taken from the layout root but
        // from the window layout set in onStart.
        val view = inflater?.inflate(R.layout.vk_captcha_fragment, null)
        logoView = view?.findViewById(R.id.vkid_logo)
        antennaView = view?.findViewById(R.id.antenna)
        retryButton = view?.findViewById(R.id.retry_btn)

        logoView?.setImageResource(R.drawable.logo_vkid)
        antennaView?.setImageResource(R.drawable.antenna)
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retryButton?.setOnClickListener {
            activity.finish()
            VKCaptcha.closeCaptcha(CaptchaResult.Idle)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Matching the parent's width, wrapping the content's height and using bottom gravity
        // together make the dialog a full-width panel along the bottom of the screen.
        dialog?.window?.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
