package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Сортировка для транзакций
 */
data class WalletTransactionsSort(
    /**
     * Вид сортировки
     */
    val id: Optional<WalletSortOrder?> = Optional.Absent
)
