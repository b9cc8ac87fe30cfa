package com.selmetec.youla.tariff.tariff_info.presentation

/**
 * Returns a new fragment on each call, with no arguments.
 */
fun createTariffInfoFragment(): TariffInfoFragment = TariffInfoFragment()
