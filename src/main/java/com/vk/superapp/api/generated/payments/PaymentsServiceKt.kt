package com.vk.superapp.api.generated.payments

/**
 * Returns an anonymous object that relies on the interface's default paymentsWriteStatFunnel.
 */
fun PaymentsService(): PaymentsService = object : PaymentsService {}
