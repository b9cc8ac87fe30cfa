/*
 * Declares the intent key and result values used to start phone confirmation and read its outcome,
 * plus a builder for the start intent.
 */
@file:JvmName("PhoneConfirmActivityKt")

package com.selmetec.youla.phone_confirm.presentation

import android.content.Context
import android.content.Intent

const val ARG_PHONE = "ARG_PHONE"

/**
 * The router sets this extra on success, together with RESULT_CODE_SUCCESS_PHONE_CONFIRMATION, to
 * return the confirmed phone.
 */
const val EXTRA_CONFIRMED_PHONE = "EXTRA_CONFIRMED_PHONE"

const val REQUEST_CODE_PHONE_CONFIRMATION = 1022
const val RESULT_CODE_SUCCESS_PHONE_CONFIRMATION = 1011

fun createPhoneConfirmIntent(context: Context, phone: String) =
        Intent(context, PhoneConfirmActivity::class.java)
                .apply {
                    putExtra(ARG_PHONE, phone)
                }
