/*
 * Activity that closes itself right after base setup in onCreate, so it shows no screen of its
 * own.
 */
package com.selmetec.youla.stories

import android.os.Bundle

import com.selmetec.youla.activities.BaseActivity

class StubActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
