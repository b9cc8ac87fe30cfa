package com.selmetec.youla.analitycs.helper

/**
 * Each key's value equals its own name, keeping the two keys distinct.
 */
const val MAIN_LIST_ID = "MAIN_LIST_ID"
const val SEARCH_LIST_ID = "SEARCH_LIST_ID"
