/*
 * Supplies AlertDialog builders bound to the given activity and themed with YAlertDialog; each
 * call returns a new, unconfigured builder.
 */
package com.selmetec.youla.utils.delegates

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.core.R
import com.selmetec.youla.providers.AlertBuilderProvider

class AlertBuilderProviderImpl(
    private val activity: AppCompatActivity
) : AlertBuilderProvider {
    override fun provideAlertBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(activity, R.style.YAlertDialog)
    }
}
