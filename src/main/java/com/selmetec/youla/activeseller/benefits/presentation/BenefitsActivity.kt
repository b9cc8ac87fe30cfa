package com.selmetec.youla.activeseller.benefits.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerInitData
import com.selmetec.youla.analitycs.Source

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
