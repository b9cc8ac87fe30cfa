/*
 * Opens the WebView screen in cashback mode and ignores the outcome, returning a new empty
 * CashBackResult whatever the result code or intent.
 */
package com.selmetec.youla.webview.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.webview.WebViewIntent

class CashBackActivityResultContract : ActivityResultContract<EmptyCashbackInput, CashBackResult>() {
    override fun createIntent(context: Context, input: EmptyCashbackInput): Intent = WebViewIntent()
        .asCashback()
        .getTargetIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): CashBackResult {
        return CashBackResult()
    }
}
