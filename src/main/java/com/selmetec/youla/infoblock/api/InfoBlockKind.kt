/*
 * Two kinds of info block, carried by blocks and alert arguments.
 */
package com.selmetec.youla.infoblock.api

enum class InfoBlockKind {
    SOFT,
    INFO_BLOCK
}
