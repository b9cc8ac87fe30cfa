package com.selmetec.youla.services

/**
 * Constants define types of disputes.
 */
const val DISPUTE_TYPE_GENERAL = 205

/**
 * This is a compile-time constant that gets inlined at use sites, so code that uses it must be
 * recompiled after a change.
 */
const val DISPUTE_TYPE_RESOLUTION = 206
