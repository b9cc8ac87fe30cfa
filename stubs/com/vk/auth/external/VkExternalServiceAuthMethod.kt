// Stand-in for the VK Connect SDK's com.vk.auth.external.VkExternalServiceAuthMethod (the maker's own SDK): how a client app signs in
// to VK through an outside service: not at all or through the provider app.
package com.vk.auth.external

enum class VkExternalServiceAuthMethod {
    NONE,
    NATIVE
}
