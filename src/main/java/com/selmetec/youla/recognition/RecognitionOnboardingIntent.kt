/*
 * Launch description for RecognitionOnboardingActivity. It carries no extras, so building the
 * target intent needs no parameter checks.
 */
package com.selmetec.youla.recognition

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent

class RecognitionOnboardingIntent : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, RecognitionOnboardingActivity::class.java)
    }

    override fun fillUpAndValidateParameters() {
        // no parameters to fill up or validate
    }

}
