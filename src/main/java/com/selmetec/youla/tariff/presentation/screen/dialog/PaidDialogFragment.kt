/*
 * Shows a rounded dialog with a header made of a gradient strip and a product image, plus a title,
 * a message and a single close button, all taken from the arguments written by
 * createPaidDialogFragment. The image is loaded through the injected ImageLoaderProvider. Button
 * presses, cancels and Back are reported to TariffFlowInteractor in the same way as in
 * NoPaidDialogFragment. onActivityCreated must run after onCreateDialog, since it adds listeners
 * to the built dialog. The dismissed flag keeps dismiss from running twice when Back arrives on
 * both key press and release.
 */
package com.selmetec.youla.tariff.presentation.screen.dialog

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.dto.Gradient
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.views.RoundedDialog
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransformation
import javax.inject.Inject

class PaidDialogFragment : DialogFragment(), Injectable {
    private var dismissed: Boolean = false

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var tariffFlowInteractor: TariffFlowInteractor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context!!
        // Inflated without a parent because the header is handed to the dialog builder rather than
        // to a view group here.
        val headerView =
            ctx.layoutInflater.inflate(R.layout.tariff_dialog_paid, null, false)

        val gradientImageView = headerView.findViewById<ImageView>(R.id.gradient_image_view)
        // The gradient is required, and a missing argument throws here.
        val gradient = arguments!!.getParcelable<Gradient>(EXTRA_GRADIENT_PARAM)!!

        gradientImageView.setImageDrawable(gradient.toGradientDrawable().apply {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
        })

        val imageView = headerView.findViewById<ImageView>(R.id.product_image_view)

        // Rounds only the top-left and top-right corners, with a radius of 8 dp converted to
        // pixels for the current screen.
        val transform = RoundedCornersTransformation.Builder()
            .apply {
                withRadius(getDpToPx(8))
                withTopLeftCorner()
                withTopRightCorner()
            }
            .build()

        // The URL may be null because the factory accepts String?, while the title and message
        // must be present.
        val imageUrl = arguments!!.getString(EXTRA_IMAGE_URL_PARAM)
        val titleDialog = arguments!!.getString(EXTRA_KEY_TITLE_DIALOG_PARAM)!!
        val message = arguments!!.getString(EXTRA_KEY_TITLE_MESSAGE_PARAM)!!

        imageLoaderProvider.loadImage(imageView, imageUrl, transform)

        val builder =
            RoundedDialog.Builder(ctx)
                .apply {
                    setHeaderView(headerView)
                    setTitle(titleDialog)
                    setMessage(message)
                    // Close is the only button, and it reports a confirmation, not a cancel.
                    setPositiveButton(R.string.close, { tariffFlowInteractor.onDialogConfirm() }, true)
                }

        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.apply {
            setOnKeyListener { _, keyCode, event -> this@PaidDialogFragment.onKeyUp(keyCode, event) }
            // The key listener consumes Back, so only other cancels reach onDialogCancelled.
            setOnCancelListener {
                tariffFlowInteractor.onDialogCancelled()
            }
            // Hands the dismissal to the fragment, which removes itself unless its view is being destroyed.
            setOnDismissListener {
                this@PaidDialogFragment.onDismiss(it)
            }
        }
    }

    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        super.dismiss()
    }

    /**
     * Handles every key action the listener receives, not just releases. Returning false for other
     * keys leaves them to the dialog's default handling.
     */
    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode) {
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                dismiss()
                true
            }
            else -> false
        }
    }
}

// Keys of the gradient and image arguments, as createPaidDialogFragment writes them
const val EXTRA_GRADIENT_PARAM = "y_extra_gradient_param"
const val EXTRA_IMAGE_URL_PARAM = "y_extra_image_url_param"

fun createPaidDialogFragment(
        title: String,
        description: String,
        gradient: Gradient,
        imageUrl: String?
): DialogFragment {
    return PaidDialogFragment().apply { 
        arguments = Bundle().apply { 
            // These literal keys must match EXTRA_KEY_TITLE_DIALOG_PARAM,
            // EXTRA_KEY_TITLE_MESSAGE_PARAM, EXTRA_GRADIENT_PARAM and EXTRA_IMAGE_URL_PARAM, which
            // onCreateDialog reads. If either side changes, the lookup fails, and the title,
            // message or gradient read would then throw at its !!.
            putString("y_extra_key_title_dialog_param", title)
            putString("y_extra_key_title_message_param", description)
            putParcelable("y_extra_gradient_param", gradient)
            // A null imageUrl is stored as null and passed to the image loader as it is.
            putString("y_extra_image_url_param", imageUrl)
        }
    }
}
