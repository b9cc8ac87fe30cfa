/*
 * Supplies an AppCompat AlertDialog.Builder each time one is requested.
 */
package com.selmetec.youla.presentation.provider

import androidx.appcompat.app.AlertDialog

interface AlertBuilderProvider {

    fun provideAlertBuilder(): AlertDialog.Builder
}
