package com.selmetec.youla.design.component.image_picker.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts CameraFragment full screen. The fragment reads EXTRA_FILEPATH from this activity's intent
 * and sets the result and finishes the activity itself.
 */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CameraFragment())
                .commit()
        }
    }
}
