/*
 * Distinct integer ids that payload objects expose through their id property.
 */
package com.selmetec.youla.payment_services.presentation.adapters

const val PAYLOAD_VAS_REGIONS = 319
const val PAYLOAD_VAS_REGION = 320
const val PAYLOAD_VAS_PAYMENT_TYPE = 321
const val PAYLOAD_VAS_PAYMENTS = 322
const val PAYLOAD_VAS_PAYMENTS_EXPANDED = 323
