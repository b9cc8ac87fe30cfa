/*
 * Single id shared by all TariffEvent subclasses through their constructor.
 */
package com.selmetec.youla.presentation

internal const val ID = -952
