package com.selmetec.youla.recognition.data.models

/**
 * Form types are plain strings, so any other value can still reach code that reads them.
 */
const val FORM_TYPE_ORDINARY = "ORDINARY"
const val FORM_TYPE_DISABLED = "DISABLED"
