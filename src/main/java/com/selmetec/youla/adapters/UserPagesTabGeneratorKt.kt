/*
 * Tab index constants counted from zero in the order main, sold, archive.
 */
package com.selmetec.youla.adapters

const val TAB_MAIN = 0

const val TAB_SOLD = 1

const val TAB_ARCHIVE = 2
