/*
 * Singleton INITIAL block that sets only its type and inherits all other behaviour.
 */
package clearnet.blocks

import clearnet.InvocationBlockType
import clearnet.interfaces.IInvocationBlock

object InitialBlock : IInvocationBlock {
    override val invocationBlockType = InvocationBlockType.INITIAL
}
