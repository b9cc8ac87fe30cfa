/*
 * Declares the routing callback used to open a chat for a product.
 */
package com.selmetec.youla.p2p.delegate

interface P2pRouterDelegate {
    fun openChat(productId: String)
}
