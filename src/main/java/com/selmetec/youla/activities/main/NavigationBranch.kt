package com.selmetec.youla.activities.main

/**
 * Branch identifiers; MAIN and SEARCH must keep distinct values.
 */
const val MAIN = 10
const val SEARCH = 11
