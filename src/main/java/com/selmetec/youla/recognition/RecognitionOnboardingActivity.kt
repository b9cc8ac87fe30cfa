/*
 * Shows the recognition onboarding screen. The close icon finishes it. The scan button logs an
 * analytics click and asks the app router to handle a RecognizeAction.
 */
package com.selmetec.youla.recognition

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class RecognitionOnboardingActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var appRouter: AppRouter
    @Inject lateinit var recognitionAnalytics: RecognitionAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recognition_onboarding)

        findViewById<ImageView>(R.id.close_iv).setOnClickListener { finish() }
        findViewById<Button>(R.id.button_scan).setOnClickListener {
            recognitionAnalytics.openRecognitionInOnboardingClick()
            appRouter.handleAction(RecognizeAction())
        }

        // Logged once per onCreate, after the layout and listeners are set up, so a recreated
        // activity counts as another show.
        recognitionAnalytics.showRecognitionOnboarding()
    }
}
