/*
 * Storage key for the unauthorised user and how long an acceptance stays valid.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

import java.util.concurrent.TimeUnit

internal const val ANON_USER_ID = "anon"

internal val noticeTtlMillis = TimeUnit.DAYS.toMillis(182)
