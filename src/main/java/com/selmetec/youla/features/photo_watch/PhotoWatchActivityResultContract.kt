/*
 * Connects the photo viewer screen to the Activity Result API. A PhotoWatchInput becomes a launch
 * intent, and the returned intent becomes a PhotoWatchResultImpl or null.
 */
package com.selmetec.youla.features.photo_watch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

class PhotoWatchActivityResultContract : ActivityResultContract<PhotoWatchInput, PhotoWatchResultImpl?>() {
    override fun createIntent(context: Context, input: PhotoWatchInput): Intent {
        // Every launch through this contract uses PhotoWatchType.PRODUCT, because the input
        // carries no type of its own.
        return PhotoWatchActivity.getIntent(
            context,
            input.images,
            input.index,
            input.productId,
            input.productWriteCallInfo,
            input.bundle,
            PhotoWatchType.PRODUCT,
            input.previousScreen
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PhotoWatchResultImpl? {
        // Cancellation gives null, and any other result code, not only RESULT_OK, goes on to read
        // the extra.
        if (resultCode == Activity.RESULT_CANCELED) return null
        return when {
            intent != null -> {
                // The extra key is the class's simple name, so the screen that sends the result
                // must put it under the same key.
                val key = PhotoWatchResultImpl::class.simpleName
                // The typed overload of getParcelableExtra exists only from API 33
                val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Here !! throws if a non-cancelled result intent has no such extra.
                    intent.getParcelableExtra(key, PhotoWatchResultImpl::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(key)!!
                }
                parcelable as PhotoWatchResultImpl
            }
            else -> null
        }
    }
}
