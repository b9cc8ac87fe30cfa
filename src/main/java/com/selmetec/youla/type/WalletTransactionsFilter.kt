package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Фильтры для транзакций
 */
data class WalletTransactionsFilter(
    /**
     * Статусы для транзакений
     */
    val status: Optional<List<WalletTransactionStatus?>?> = Optional.Absent,
    /**
     * Дата старта
     */
    val dateFrom: Optional<Any?> = Optional.Absent,
    /**
     * Дата конца
     */
    val dateTo: Optional<Any?> = Optional.Absent,
    /**
     * Диапазон дат
     */
    val date: Optional<WalletTransactionsDateInput?> = Optional.Absent,
    /**
     * Типы для транзакеий
     */
    val types: Optional<List<WalletTransactionType?>?> = Optional.Absent,
    /**
     * Тип продукта для транзакеий
     */
    val productType: Optional<List<WalletTransactionPaymentType?>?> = Optional.Absent
)
