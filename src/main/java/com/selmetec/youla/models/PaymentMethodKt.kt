/*
 * Defines EXTRA_KEY, a fixed string key whose value names PaymentMethod.
 */
package com.selmetec.youla.models

const val EXTRA_KEY: String = "PaymentMethodExtraKey"
