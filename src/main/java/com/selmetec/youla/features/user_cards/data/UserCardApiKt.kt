/*
 * Paging values sent by getUserCardList as its page and limit query parameters.
 */
package com.selmetec.youla.features.user_cards.data

const val PAGE_CARD_LIMIT = 100
const val PAGE = 0
