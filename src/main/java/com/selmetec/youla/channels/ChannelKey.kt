/*
 * Declares one shared string constant, DEFAULT_CMN_KEY, for channel code.
 */
package com.selmetec.youla.channels

const val DEFAULT_CMN_KEY = "cmn#defafult"
