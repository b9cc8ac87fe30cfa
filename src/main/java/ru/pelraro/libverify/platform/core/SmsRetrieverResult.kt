/*
 * Pairs an integer status code with a message string.
 */
package ru.pelraro.libverify.platform.core

data class SmsRetrieverResult(val resultStatus: Int, val resultMessage: String)
