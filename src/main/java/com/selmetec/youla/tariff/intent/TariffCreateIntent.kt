/*
 * Picks the translucent or the non-translucent tariff-creation activity when the Intent is built.
 * makeTranslucent sets a flag that defaults to false and returns this for chaining. It must run
 * before getTargetIntent, which is the only place the flag is read.
 */
package com.selmetec.youla.tariff.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.tariff.presentation.activity.NonTranslucentCreateTariffActivity
import com.selmetec.youla.tariff.presentation.activity.TranslucentCreateTariffActivity

class TariffCreateIntent : YIntent() {

    private var translucent: Boolean = false

    override fun fillUpAndValidateParameters() { }

    override fun getTargetIntent(context: Context): Intent = Intent(context, if (translucent) TranslucentCreateTariffActivity::class.java else NonTranslucentCreateTariffActivity::class.java)

    fun makeTranslucent(): TariffCreateIntent {
        translucent = true
        return this
    }

    fun isTranslucent(): Boolean = translucent
}
