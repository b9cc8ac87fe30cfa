/*
 * Shows the system splash screen, then launches the main intent with the task cleared, so this
 * activity does not stay in the back stack.
 */
package com.selmetec.youla.activities.main

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.CasaIntent

class SplashActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		installSplashScreen()

		// Clearing the task ensures that Back from the next screen cannot return here.
		CasaIntent().clearTask().execute(this)
	}
}
