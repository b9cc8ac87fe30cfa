/*
 * Couples an integer type code with a payload of any type.
 */
package com.selmetec.youla.models.payment

class PaymentMethod<T>(val type: Int,
                       val data: T)
