/*
 * Holds one page of documents together with the available years and the paging counters.
 */
package com.selmetec.youla.wallet.data.models

class WalletDocumentList(
    val years: List<Int>,
    val documents: List<WalletDocument>,
    val count: Int,
    val currentOffset: Int = 0,
    val currentLimit: Int = 10
) {
    /**
     * For example, count 25, offset 10 and limit 10 give 25 > 20, so it is true.
     */
    val hasNext
        get() = count > currentOffset + currentLimit
}
