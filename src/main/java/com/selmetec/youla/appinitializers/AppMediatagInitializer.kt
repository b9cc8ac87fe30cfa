/*
 * Turns on mediatag analytics at startup and passes it the current user id, except that the id
 * "anon" is sent as null.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.analitycs.api.mediatag.MediatagInitializer
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.domain.provider.MyUserIdProvider
import javax.inject.Inject

class AppMediatagInitializer @Inject constructor(
    private val mediatagInitializer: MediatagInitializer,
    private val myUserIdProvider: MyUserIdProvider
) : Initializer {

    override fun initialize() {
        // Read once, at the moment initialize() runs.
        val userId = myUserIdProvider.getValue()
        mediatagInitializer.initialize(
            isEnabled = true,
            userId = if (userId == "anon") null else userId
        )
    }
}
