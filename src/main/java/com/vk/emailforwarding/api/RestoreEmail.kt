/*
 * One-method contract that starts email restore from VkMailRestore.Params.
 */
package com.vk.emailforwarding.api

import com.vk.emailforwarding.VkMailRestore

interface RestoreEmail {
    fun start(params: VkMailRestore.Params)
}
