/*
 * Holds the number of seconds in one day, used for auto renewal dates.
 */
@file:JvmName("ProductAutoRenewalSideEffectKt")

package com.selmetec.youla.product.domain.side_effect

import java.util.concurrent.TimeUnit

internal val secondsPerDay = TimeUnit.DAYS.toSeconds(1)
