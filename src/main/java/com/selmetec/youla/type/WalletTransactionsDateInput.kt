package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Входящие диапазоны дат
 */
data class WalletTransactionsDateInput(
    /**
     * Формат даты
     */
    val from: Optional<kotlin.Long?> = Optional.Absent,
    /**
     * Формат даты
     */
    val to: Optional<kotlin.Long?> = Optional.Absent
)
