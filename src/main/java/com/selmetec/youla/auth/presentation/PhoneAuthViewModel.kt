package com.selmetec.youla.auth.presentation

/**
 * The writer and the reader of each value must use the same key constant.
 */
const val PHONE_NUM_EXTRA_KEY = "phone_num_extra_key"
const val KEY_FINISH_VERIFICATION = "key_finish_verification"
const val KEY_CANCEL_LIBVERIFY = "key_cancel_libverify"
