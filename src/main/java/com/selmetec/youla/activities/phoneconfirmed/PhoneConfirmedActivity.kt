/*
 * Shows the screen that follows phone confirmation, whose single button either closes it or starts
 * face verification. Face verification is chosen only when the launching intent carries an
 * OpenFaceVerificationAction under "EXTRA_ACTION". onCreate must bind the toolbar, button and
 * description views before calling init, because init and the helpers it picks write to those
 * lateinit fields.
 */
package com.selmetec.youla.activities.phoneconfirmed

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.actions.Action
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.faceverification.createFaceVerificationIntent
import com.selmetec.youla.faceverification.OpenFaceVerificationAction
import com.selmetec.youla.views.TintToolbar

class PhoneConfirmedActivity : BaseActivity(R.layout.activity_phone_confirmed), Injectable {

    private lateinit var toolbar: TintToolbar
    private lateinit var button: Button
    private lateinit var description: TextView

    private fun init() {
        // A missing extra, or an action of any other type, falls to the plain back-button setup
        // and keeps the layout's own texts.
        val action = intent.getParcelableExtra<Action>("EXTRA_ACTION")
        if (action != null && action is OpenFaceVerificationAction) {
            showFaceVerificationPrompt(action)
        } else {
            setupBackButton()
        }
    }

    private fun showFaceVerificationPrompt(openFaceVerificationAction: OpenFaceVerificationAction) {
        description.setText(R.string.phone_confirmed_face_verification_required_description)
        button.setText(R.string.phone_confirmed_face_verification_required_confirm)
        button.setOnClickListener { startFaceVerification(openFaceVerificationAction) }
    }

    private fun startFaceVerification(openFaceVerificationAction: OpenFaceVerificationAction) {
        // finish closes this screen, so pressing back from face verification does not return here.
        startActivity(createFaceVerificationIntent(this, openFaceVerificationAction.initData))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        button = findViewById(R.id.button)
        // Must stay before init, because reading these lateinit fields earlier throws
        // UninitializedPropertyAccessException.
        description = findViewById(R.id.description_tc)
        init()
    }

    private fun setupBackButton() {
        button.setOnClickListener {
            onBackPressed()
        }
    }
}
