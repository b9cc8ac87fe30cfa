/*
 * Holds one mutable, process-wide debug flag, which starts as false.
 */
package com.ixrevan.sns.core

internal object SNSDebugConstants {
    var muteVideoIdent: Boolean = false
}
