/*
 * Holds, as one immutable value, what the recognition screen shows; every field defaults to off or
 * absent, so a bare constructor gives an empty screen.
 */
package com.selmetec.youla.recognition.viewmodels

import java.io.File

data class RecognitionViewState(
    val imageVisible: Boolean = false,
    val pickedFile: File? = null,
    val useCrop: Boolean = false,
    val showProgress: Boolean = false,
    val progressHint: String? = null,
    val showError: Boolean = false,
    val errorButtonText: String? = null,
    val errorText: String? = null,
    val showBottomSheet: Boolean = false
)
