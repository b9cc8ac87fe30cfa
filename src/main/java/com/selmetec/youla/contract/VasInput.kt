package com.selmetec.youla.contract

import com.selmetec.youla.intent.VasIntent

/**
 * Input wrapping the VAS intent used to build the launch Intent.
 */
class VasInput(val vasIntent: VasIntent)
