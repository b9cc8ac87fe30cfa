/*
 * Pairs three execute method names with a default version number each.
 */
package com.vk.toggle.data

enum class ExecuteMethodWithFork(val methodName: String, val defaultVersion: Int) {
    GET_FULL_PROFILE("getFullProfileNewNew", 31),
    GET_USER_INFO("getUserInfo", 24),
    FETCH_COMMENTS("fetchComments", 6)
}
