package com.selmetec.youla.safe_deal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.safe_deal.presentation.SafeDealFragment
import dagger.android.HasAndroidInjector

/**
 * Hosts SafeDealFragment in android.R.id.content, where SafeDealRouter looks for it. The fragment
 * is added once; after a recreation the fragment manager restores it.
 */
class SafeDealActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SafeDealFragment())
                .commit()
        }
    }
}

fun createSafeDealActivity(context: Context): Intent {
    return Intent(context, SafeDealActivity::class.java)
}
