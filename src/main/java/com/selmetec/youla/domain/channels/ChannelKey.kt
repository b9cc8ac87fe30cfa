/*
 * Identifies a channel by a string id; as a data class, keys compare by value.
 */
package com.selmetec.youla.domain.channels

const val DEFAULT_CMN_KEY = "cmn#defafult"

data class ChannelKey(val id: String)
