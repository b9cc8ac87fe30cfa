package com.selmetec.youla.recognition.router

/**
 * Request codes must stay distinct so each activity result can be told apart.
 */
const val VERIFY_USER_PHONR_REQUEST_CODE = 1458

const val PICK_FIELD_VALUE_REQUEST_CODE = 1457
