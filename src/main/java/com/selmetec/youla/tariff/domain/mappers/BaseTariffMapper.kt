package com.selmetec.youla.tariff.domain.mappers

/**
 * Status value reserved for a tariff whose status is unknown.
 */
const val TARIFF_STATUS_UNKNOWN = -100
