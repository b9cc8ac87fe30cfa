package com.selmetec.youla.repository.impl

import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.domain.provider.AuthStatus

/**
 * Ignores the status and always returns a new default Counters.
 */
internal object EmptyCountersMapper : (AuthStatus) -> Counters {
    override fun invoke(it: AuthStatus) = Counters()
}
