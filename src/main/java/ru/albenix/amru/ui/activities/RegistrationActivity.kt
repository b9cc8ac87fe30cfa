/*
 * Shows the sign-in flow in a fragment container and finishes with RESULT_OK once authorization
 * turns on. A "phone" intent extra selects RequestPhoneFragment with that number preset; without
 * the extra, SignInFragment is shown.
 */
package ru.albenix.amru.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import ru.albenix.amru.R
import ru.albenix.amru.ui.fragments.BaseFragment
import ru.albenix.amru.ui.fragments.RequestPhoneFragment
import ru.albenix.amru.ui.fragments.SignInFragment

open class RegistrationActivity : NavigationActivity() {
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        phone = intent.getStringExtra("phone")
        // Runs only on first creation, so a recreated activity does not add a second fragment over
        // the restored one.
        if (savedInstanceState == null) {
            val signInFragment: BaseFragment
            if (isFromAdvertCreation) {
                signInFragment = RequestPhoneFragment().presetPhone(phone)
            } else {
                signInFragment = SignInFragment()
            }
            dispatcher.changeFragment(signInFragment, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A change to unauthorized is ignored; only becoming authorized ends the activity.
     */
    override fun onAuthChanged(isAuthorized: Boolean) {
        if (isAuthorized) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    /**
     * True whenever a phone extra was passed, even an empty string.
     */
    private val isFromAdvertCreation: Boolean
        get() = phone != null

    companion object {
        private val TAG_TABS_FRAGMENT = "SignInFragment"
    }
}
