/*
 * Validation rule flags, each a single bit (1, 2, 4, 8, 16, 32), so they never overlap.
 */
@file:JvmName("RulesKt")

package com.selmetec.youla.presentation.model

const val IGNORE = 1
const val NOT_EMPTY_AND_VALID_NAME = IGNORE shl 1
const val EMPTY_OR_VALID_NAME = IGNORE shl 2
const val PHONE = IGNORE shl 3
const val NOT_EMPTY_STRING = IGNORE shl 4
const val NOT_EMPTY_NUMBER_STRING = IGNORE shl 5
