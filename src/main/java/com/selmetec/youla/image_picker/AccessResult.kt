/*
 * Models a permission outcome as either granted or denied with its error. ifGranted and ifDenied
 * each run their block only for the matching case and return the same result, so the two calls can
 * be chained.
 */
package com.selmetec.youla.image_picker

sealed class AccessResult
{
    fun ifGranted(block: (AccessGranted) -> Unit): AccessResult
    {
        if (this is AccessGranted) block.invoke(this)
        return this
    }

    fun ifDenied(block: (AccessDenied) -> Unit): AccessResult
    {
        if (this is AccessDenied) block.invoke(this)
        return this
    }

    class AccessGranted : AccessResult()
    data class AccessDenied(val e: Throwable) : AccessResult()
}
