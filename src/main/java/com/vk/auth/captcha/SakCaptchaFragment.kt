/*
 * Shows a captcha image in a bottom sheet and hands the typed code back through the shared
 * companion field lastKey. Submitting stores the text, marks the code as submitted, signals
 * VKValidationLocker and cancels the dialog. Dismissal then clears lastKey unless a code was
 * submitted, and it signals again. The caller is therefore signalled whether the user answers or
 * backs out. The image size comes from the fragment arguments, where -1 means unset.
 */
package com.vk.auth.captcha

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.api.sdk.utils.VKUtils
import com.vk.api.sdk.utils.VKValidationLocker
import com.vk.auth.common.R
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.isNotEmpty
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.superappImage
import kotlin.math.max

class SakCaptchaFragment : ModalBottomSheet() {

    override fun getTheme(): Int {
        return R.style.VkIdBModalFloatingBottomSheetTheme
    }

    private var placeholderView: VKPlaceholderView? = null
    private var codeInput: EditText? = null
    private var submitButton: VkLoadingButton? = null
    /**
     * Lets onDismiss tell a submit apart from a plain dismissal.
     */
    private var codeSubmitted = false

    private fun submitCode() {
        lastKey = codeInput?.text.toString()
        codeSubmitted = true
        VKValidationLocker.signal()
        dialog?.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
        val view = inflater.inflate(R.layout.vk_sak_captcha_fragment, null, false)
        setCustomView(view, true)

        placeholderView = view.findViewById(R.id.captcha_img)
        codeInput = view.findViewById(R.id.captcha_code)
        submitButton = view.findViewById(R.id.captcha_btn)

        // Each side is the larger of the default and the argument, times the density floored at 1.
        // For example, width -1 at density 2.0 gives max(130, -1) * 2.0 = 260 pixels, and height
        // 40 at density 0.75 gives max(50, 40) * 1.0 = 50.
        val width =
            (max(CAPTCHA_DEFAULT_WIDTH, arguments?.getInt("width", -1)?.toFloat() ?: -1f) * max(1.0f, VKUtils.density())).toInt()
        val height =
            (max(CAPTCHA_DEFAULT_HEIGHT, arguments?.getInt("height", -1)?.toFloat() ?: -1f) * max(1.0f, VKUtils.density())).toInt()

        placeholderView?.layoutParams?.width = width
        placeholderView?.layoutParams?.height = height

        val controller = superappImage.factory.create(requireContext())
        // The controller's view takes the placeholder's place in the layout.
        placeholderView?.replaceWith(controller.view)

        codeInput?.requestFocus()
        // Keeps the button enabled only while the input holds text. The check after the listeners
        // sets the starting state for text already present.
        codeInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                submitButton?.isEnabled = s.isNotEmpty()
            }
        })
        codeInput?.setOnEditorActionListener { view, actionId, event ->
            onSubmitEditorAction(view, actionId, event)
        }
        submitButton?.isEnabled = codeInput?.text.isNotEmpty()
        submitButton?.setOnClickListener { view ->
            onSubmitButtonClick(view)
        }

        val url = arguments?.getString("url")
        val radiusCap = 12f
        val roundingParams = VKImageController.RoundingParams(radiusCap)
        val borderColor = view.context.resolveColor(R.attr.vk_image_border)
        controller.load(
            url,
            VKImageController.ImageParams(
                borderColorRes = borderColor,
                roundingParams = roundingParams,
                borderWidth = 2f
            )
        )

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Also runs after a submit cancels the dialog, so codeSubmitted decides whether lastKey
     * survives.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!codeSubmitted) lastKey = null
        VKValidationLocker.signal()
        super.onDismiss(dialog)
    }

    private fun onSubmitButtonClick(v: View) {
        submitCode()
    }

    private fun onSubmitEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only this action id submits. Any other returns false so the editor handles it as usual.
        return if (actionId == 4) {
            submitCode()
            true
        } else {
            false
        }
    }

    companion object {
        const val TAG = "SAK_CAPTCHA"
        const val CAPTCHA_DEFAULT_WIDTH = 130.0f
        const val CAPTCHA_DEFAULT_HEIGHT = 50.0f
        /**
         * Shared by all instances and read by SakCaptchaHandler.getLastKey. Null means no code was
         * entered.
         */
        var lastKey: String? = null

        fun getInstance(
            img: String,
            height: Int? = null,
            width: Int? = null
        ) = SakCaptchaFragment().apply {
            // Missing sizes are stored as -1, and the max against the defaults in onCreateDialog
            // turns them into the default size.
            arguments = Bundle(3).apply {
                putString("url", img)
                putInt("height", height ?: -1)
                putInt("width", width ?: -1)
            }
        }
    }
}
