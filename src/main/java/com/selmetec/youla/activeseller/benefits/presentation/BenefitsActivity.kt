package com.selmetec.youla.activeseller.benefits.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerInitData
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

/**
 * Hosts BenefitsFragment in android.R.id.content, where ActiveSellerBenefitsRouter looks for it.
 * The init data comes from the intent extra that getActiveSellerBenefitsIntent puts; the fragment
 * is added once, and after a recreation the fragment manager restores it.
 */
class BenefitsActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val initData = requireNotNull(
                intent.getParcelableExtra<ActiveSellerInitData>(ActiveSellerInitData::class.simpleName)
            ) { "BenefitsActivity needs ActiveSellerInitData" }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createBenefitsFragment(initData))
                .commit()
        }
    }
}

/**
 * The extra key is the simple class name, the same key createBenefitsFragment uses for its
 * argument.
 */
fun Context.getActiveSellerBenefitsIntent(source: Source) : Intent =
    Intent(this, BenefitsActivity::class.java).apply {
        putExtra(
            ActiveSellerInitData::class.simpleName,
            ActiveSellerInitData(source)
        )
    }
