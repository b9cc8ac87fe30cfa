// Stand-in for the maker's permission library type com.vk.permission.GdprRationaleDialogFragmentArgs: the rationale dialog's texts, theme
// and the permission request it leads to, carried in the fragment's arguments.
package com.vk.permission

import android.os.Bundle

class GdprRationaleDialogFragmentArgs(
    val requestCode: Int,
    val permissions: Array<String>,
    val rationaleMsg: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val themeId: Int? = null,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putInt(KEY_REQUEST_CODE, requestCode)
        putStringArray(KEY_PERMISSIONS, permissions)
        putString(KEY_RATIONALE, rationaleMsg)
        putString(KEY_POSITIVE, positiveButtonText)
        putString(KEY_NEGATIVE, negativeButtonText)
        themeId?.let { putInt(KEY_THEME, it) }
    }

    companion object {
        private const val KEY_REQUEST_CODE = "request_code"
        private const val KEY_PERMISSIONS = "permissions"
        private const val KEY_RATIONALE = "rationale_msg"
        private const val KEY_POSITIVE = "positive_button"
        private const val KEY_NEGATIVE = "negative_button"
        private const val KEY_THEME = "theme_id"

        fun fromBundle(bundle: Bundle) = GdprRationaleDialogFragmentArgs(
            requestCode = bundle.getInt(KEY_REQUEST_CODE),
            permissions = bundle.getStringArray(KEY_PERMISSIONS) ?: emptyArray(),
            rationaleMsg = bundle.getString(KEY_RATIONALE).orEmpty(),
            positiveButtonText = bundle.getString(KEY_POSITIVE).orEmpty(),
            negativeButtonText = bundle.getString(KEY_NEGATIVE).orEmpty(),
            themeId = if (bundle.containsKey(KEY_THEME)) bundle.getInt(KEY_THEME) else null,
        )
    }
}
