/*
 * Exact, case-sensitive checks of a resolution's decision against GOOD and BAD.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.fragment.StorePremoderationResolution

fun StorePremoderationResolution.isGood() = this.decision == "GOOD"

fun StorePremoderationResolution.isBad() = this.decision == "BAD"
