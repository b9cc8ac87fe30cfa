package com.selmetec.youla.tariff.presentation.screen.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.models.dto.Gradient

/**
 * Arguments persist across fragment recreation; a null imageUrl is stored as a null entry under
 * its key.
 */
fun createPaidDialogFragment(
        title: String,
        description: String,
        gradient: Gradient,
        imageUrl: String?
): DialogFragment {
    return PaidDialogFragment().apply { 
        arguments = Bundle().apply { 
            putString("y_extra_key_title_dialog_param", title)
            putString("y_extra_key_title_message_param", description)
            putParcelable("y_extra_gradient_param", gradient)
            putString("y_extra_image_url_param", imageUrl)
        }
    }
}
