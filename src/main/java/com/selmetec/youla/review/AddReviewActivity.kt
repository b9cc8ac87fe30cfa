package com.selmetec.youla.review

import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.review.presentation.AddReviewFragment
import dagger.android.HasAndroidInjector

/**
 * Hosts AddReviewFragment. The intent extras (the AddReviewInitData put by getAddReviewIntent)
 * become the fragment's arguments, which it reads on its first Init.
 */
class AddReviewActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = AddReviewFragment().apply {
                arguments = Bundle(intent.extras ?: Bundle())
            }
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow()
        }
    }
}
