/*
 * Pairs a silent token string with an accompanying hash string.
 */
package com.selmetec.youla.auth.model

class VkSilentToken(val token: String, val hash: String)
