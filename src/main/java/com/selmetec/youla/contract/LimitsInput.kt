/*
 * Input wrapping the limits intent used to build the launch Intent.
 */
package com.selmetec.youla.contract

import com.selmetec.youla.intent.LimitsIntent

class LimitsInput(val limitsIntent: LimitsIntent)
