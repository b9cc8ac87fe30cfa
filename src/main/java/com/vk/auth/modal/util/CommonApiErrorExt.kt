package com.vk.auth.modal.util

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.core.errors.CommonApiError

// API error 15 with subcode 1174 means the QR code has to be scanned with the internal camera
internal val CommonApiError.isQrNeedInternalCamera: Boolean
    get() {
        // The local copy lets the smart cast to VKApiExecutionException apply.
        val error = error
        return error is VKApiExecutionException &&
                error.code == 15 && error.subcode == 1174
    }
