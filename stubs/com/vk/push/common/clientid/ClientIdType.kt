// Stand-in for the maker's push SDK type com.vk.push.common.clientid.ClientIdType: the kind of a client identifier; no caller names a value.
package com.vk.push.common.clientid

enum class ClientIdType
