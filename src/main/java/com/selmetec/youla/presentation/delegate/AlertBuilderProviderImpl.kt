/*
 * Supplies alert dialog builders bound to the wrapped activity and themed with the YAlertDialog
 * style. Each call returns a new builder.
 */
package com.selmetec.youla.presentation.delegate

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.base.design.R
import com.selmetec.youla.presentation.provider.AlertBuilderProvider

class AlertBuilderProviderImpl(
    private val activity: AppCompatActivity
) : AlertBuilderProvider {

    override fun provideAlertBuilder(): AlertDialog.Builder =
        AlertDialog.Builder(activity, R.style.YAlertDialog)
}
