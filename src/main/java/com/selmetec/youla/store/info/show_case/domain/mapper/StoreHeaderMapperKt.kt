/*
 * Holds the bit that the header mapper tests in a store's blacklist status.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper

internal const val BLACKLISTED_ME = 2
