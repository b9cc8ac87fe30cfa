/*
 * Integer result codes for the failed and cancelled outcomes.
 */
package ru.ok.android.sdk

const val RESULT_FAILED = 2
const val RESULT_CANCELLED = 3
