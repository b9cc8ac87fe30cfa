/*
 * Dialog window soft input mode; reads null without a window and ignores null writes.
 */
package com.selmetec.youla.utils.ktx

import android.app.Dialog

var Dialog.softInputMode: Int?
    get() = window?.attributes?.softInputMode
    set(value) {
        value?.let { window?.setSoftInputMode(it) }
    }
