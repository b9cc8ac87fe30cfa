/*
 * Each constant is a distinct bit, so rules can be OR-combined into one mask.
 */
package com.selmetec.youla.validation

const val IGNORE = 0x1

const val NOT_EMPTY_AND_VALID_NAME = 0x2

const val EMPTY_OR_VALID_NAME = 0x4

const val PHONE = 0x8

const val NOT_EMPTY_STRING = 0x10

const val NOT_EMPTY_NUMBER_STRING = 0x20
