/*
 * Exception whose message is the raw A/B tests text that failed parsing.
 */
package com.selmetec.youla.config.impl.internal

class ABTestParseException(message: String) : Exception(message)
