/*
 * Connects the Activity Result API to the portfolio list screen: createIntent builds the launch
 * intent through PortfoliosIntent, and parseResult turns the returned code into a result.
 */
package com.selmetec.youla.portfolio.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.domain.model.portfolio.PortfolioResult

/**
 *
 * Контракт для открытия списка портфолио в [com.selmetec.youla.portfolio.PortfoliosActivity].
 * [PortfolioActivityResultContract.parseResult] возвращает [PortfolioResult] при успешном завершении экрана
 *
 */
class PortfolioActivityResultContract : ActivityResultContract<PortfolioEmptyInput, PortfolioResult?>() {
    override fun createIntent(context: Context, input: PortfolioEmptyInput): Intent {
        return PortfoliosIntent().getTargetIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PortfolioResult? {
        // Any code other than RESULT_OK, cancel included, yields null, and the returned intent's
        // extras are never read.
        return if (resultCode == Activity.RESULT_OK) PortfolioResult() else null
    }
}
