/*
 * Creates a TariffListFragment with no arguments through a plain constructor call.
 */
@file:JvmName("TariffListFragmentKt")

package com.selmetec.youla.tariff.presentation.fragments

fun createTariffListFragment(): TariffListFragment = TariffListFragment()
