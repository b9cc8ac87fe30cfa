/*
 * Supplies AppCompat AlertDialog.Builder instances through an interface instead of direct
 * construction.
 */
package com.selmetec.youla.providers

import androidx.appcompat.app.AlertDialog

interface AlertBuilderProvider {

    fun provideAlertBuilder(): AlertDialog.Builder

}
