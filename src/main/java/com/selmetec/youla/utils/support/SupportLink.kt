/*
 * Holds a link address and an optional display title, which defaults to an empty string.
 */
package com.selmetec.youla.utils.support

class SupportLink constructor(val link: String, val title : String = "")
