/*
 * Reads a dialog window's soft input mode, which is null without a window; setting null changes
 * nothing.
 */
package com.selmetec.youla.base.utils.ktx

import android.app.Dialog

var Dialog.softInputMode: Int?
    get() = window?.attributes?.softInputMode
    set(value) {
        value?.let { window?.setSoftInputMode(it) }
    }
