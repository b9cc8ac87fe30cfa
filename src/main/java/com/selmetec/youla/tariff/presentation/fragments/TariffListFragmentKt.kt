@file:JvmName("TariffListFragmentKt")

package com.selmetec.youla.tariff.presentation.fragments

const val LIMITS_LIST_FRAGMENT = "limits.list.fragment"

/**
 * This fragment needs no arguments, so it is created without a bundle.
 */
fun createTariffListFragment(): TariffListFragment = TariffListFragment()
