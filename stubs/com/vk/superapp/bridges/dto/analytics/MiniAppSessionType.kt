// Stand-in for the maker's SuperApp SDK analytics kind of a change in a mini app session's life (com.vk.superapp.bridges.dto.analytics.MiniAppSessionType).
// Only MiniAppSessionEvent names it and nothing in this tree builds one, so no kind is listed.
package com.vk.superapp.bridges.dto.analytics

enum class MiniAppSessionType {
    ;
}
