/*
 * Launches CameraActivity with the caller's file path stored under KEY_FILEPATH, and turns that
 * activity's result code into a Boolean.
 */
package com.selmetec.youla.design.component.image_picker.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CameraActivityResultContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, CameraActivity::class.java).putExtra(KEY_FILEPATH, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent is ignored; any code other than RESULT_OK, including cancellation,
        // gives false.
        return resultCode == Activity.RESULT_OK
    }

    companion object {
        const val KEY_FILEPATH = "filepath"
    }
}
