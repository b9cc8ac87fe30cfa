/*
 * Intent wrapper that opens CreateStoryActivity and passes the content source by its name.
 */
package com.selmetec.youla.stories.create

import android.content.Context
import android.content.Intent

import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.intent.YIntent

class CreateStoryIntent(private val createStoryContentSource: ContentSource) : YIntent() {

    override fun fillUpAndValidateParameters() {
        // do nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        val intent = Intent(context, CreateStoryActivity::class.java)
        // Only the enum name travels as an extra, so the receiver must turn that string back into
        // a ContentSource.
        intent.putExtra(YIntent.ExtraKeys.CONTENT_SOURCE, createStoryContentSource.name)
        return intent
    }
}
