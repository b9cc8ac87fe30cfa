/*
 * Carries a single phone string as the input for a call.
 */
package com.selmetec.youla.product.island.presentation

internal class CallInput(val phone: String)
