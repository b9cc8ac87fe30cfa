package com.selmetec.youla.bonuses.dialog

/**
 * Fixed name identifying the daily bonus fragment; code matching by name depends on it.
 */
const val DAILY_BONUS_FRAGMENT_NAME = "bonus_fragment"
