package com.selmetec.youla.activities.copy

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/**
 * Puts the Intent.EXTRA_TEXT of its intent on the clipboard, shows the "key_extra_toast_msg" text
 * as a toast and closes at once; it has no screen of its own.
 */
class CopyToClipboardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        if (!text.isNullOrEmpty()) {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, text))
            val message = intent.getStringExtra(KEY_EXTRA_TOAST_MSG)
            if (!message.isNullOrEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        finish()
    }

    companion object {
        const val KEY_EXTRA_TOAST_MSG = "key_extra_toast_msg"
    }
}
