/*
 * Builds the Intent that opens RecognitionActivity, passing the content source by its enum name
 * under the CONTENT_SOURCE extra.
 */
package com.selmetec.youla.recognition.ui

import android.content.Context
import android.content.Intent
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.intent.YIntent

class RecognitionIntent(private val contentSource: ContentSource)  : YIntent() {
    override fun getTargetIntent(context: Context): Intent = Intent(context, RecognitionActivity::class.java).apply {
        putExtra(YIntent.ExtraKeys.CONTENT_SOURCE, contentSource.name)
    }

    /**
     * No parameters need checking, so this does nothing.
     */
    override fun fillUpAndValidateParameters() {}
}
