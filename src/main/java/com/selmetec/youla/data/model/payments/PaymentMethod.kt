/*
 * Payment method that pairs an integer type code with its type-specific data.
 */
package com.selmetec.youla.data.model.payments

class PaymentMethod<T>(val type: Int, val data: T)
