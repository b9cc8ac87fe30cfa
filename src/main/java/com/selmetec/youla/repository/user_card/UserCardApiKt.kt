/*
 * Page index and page size that getUserCardList sends for the card list.
 */
@file:JvmName("UserCardApiKt")

package com.selmetec.youla.repository.user_card

const val PAGE_CARD_LIMIT = 100

const val PAGE = 0
