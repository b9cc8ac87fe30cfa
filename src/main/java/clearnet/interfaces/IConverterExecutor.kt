/*
 * Runs a post step described by PostParams, returning nothing.
 */
package clearnet.interfaces

import clearnet.model.PostParams

interface IConverterExecutor {
    fun executePost(postParams: PostParams)
}
