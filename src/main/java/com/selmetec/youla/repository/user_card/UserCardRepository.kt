package com.selmetec.youla.repository.user_card

/**
 * Limit of cards per page, kept in one place so all callers use the same value.
 */
const val PAGE_CARD_LIMIT = 100
