package com.selmetec.youla.tariff.plans.presentation

/**
 * Each call returns a new fragment instance; no arguments are passed in.
 */
fun createTariffPlansListFragment(): TariffPlansListFragment {
    return TariffPlansListFragment()
}
