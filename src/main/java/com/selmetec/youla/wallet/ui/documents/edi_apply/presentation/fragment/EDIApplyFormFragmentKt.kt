/*
 * Provides a top-level function that creates a new EDIApplyFormFragment.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment

fun createEDIApplyFormFragment(): EDIApplyFormFragment = EDIApplyFormFragment()
