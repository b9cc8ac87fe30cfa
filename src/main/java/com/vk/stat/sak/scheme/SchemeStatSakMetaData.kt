/*
 * Exposes the scheme revision identifier as a compile-time constant string.
 */
package com.vk.stat.sak.scheme

object SchemeStatSakMetaData {
    const val REVISION = "4866de9547727ad94bc53c01b544a933457be832"
}
