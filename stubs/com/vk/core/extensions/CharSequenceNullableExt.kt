// Stand-in for the maker's core library text helper (com.vk.core.extensions.isNotEmpty on a nullable text): true when the text is there and not empty.
package com.vk.core.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotEmpty != null) }
    return this != null && this.length > 0
}
