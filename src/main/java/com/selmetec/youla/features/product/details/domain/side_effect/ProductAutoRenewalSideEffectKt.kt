/*
 * Holds the number of seconds in one day, 86400, for shared use.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import java.util.concurrent.TimeUnit

internal val SECONDS_IN_DAY = TimeUnit.DAYS.toSeconds(1)
