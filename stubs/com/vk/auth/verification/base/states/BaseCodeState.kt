// Stand-in for the maker's sign-in SDK base of the code-entry states (com.vk.auth.verification.base.states.BaseCodeState):
// what every state of a code screen tells its views, the number of code digits.
package com.vk.auth.verification.base.states

abstract class BaseCodeState {

    open val digitsCount: Int
        get() = DEFAULT_CODE_LENGTH

    companion object {
        const val DEFAULT_CODE_LENGTH = 6
    }
}
