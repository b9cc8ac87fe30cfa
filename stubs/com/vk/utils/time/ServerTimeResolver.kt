// Stand-in for the maker's server time utility (com.vk.utils.time.ServerTimeResolver): only its result callback, which the main-thread
// wrapper implements, is named by callers.
package com.vk.utils.time

interface ServerTimeResolver {

    interface Callback {
        /** [time] is the resolved server time. */
        fun onTimeResolvingSuccess(time: Long)

        fun onTimeResolvingFailed()
    }
}
