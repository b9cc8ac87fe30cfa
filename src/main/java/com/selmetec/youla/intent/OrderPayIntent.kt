package com.selmetec.youla.intent

/**
 * Mode values must stay distinct so the receiver can tell paying now from holding.
 */
const val PAY_NOW_MODE = 11

const val HOLD_MODE = 12
