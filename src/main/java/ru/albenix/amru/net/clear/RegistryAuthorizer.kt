/*
 * Factory object: each invoke returns a new Authorizer, not a shared one.
 */
package ru.albenix.amru.net.clear

import ru.am.communications.service.Authorizer

object RegistryAuthorizer : () -> Authorizer {
    override fun invoke(): Authorizer = Authorizer()
}
