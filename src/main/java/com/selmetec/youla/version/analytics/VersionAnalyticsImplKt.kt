/*
 * Holds the JSON key under which every update popup event sends its type code.
 */
package com.selmetec.youla.version.analytics

internal const val POPUP_TYPE = "popup_type"
