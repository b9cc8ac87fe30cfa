package com.selmetec.youla.actions

/**
 * Shared empty lambda for places that need a () -> Unit.
 */
val NoOp = { } // does nothing
