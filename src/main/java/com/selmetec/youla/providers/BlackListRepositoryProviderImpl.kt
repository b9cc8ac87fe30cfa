/*
 * Exposes BlackListRepository's add and remove through the BlackListRepositoryProvider interface,
 * forwarding each user id unchanged and returning whatever the repository call returns.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.data.repository.BlackListRepositoryProvider
import com.selmetec.youla.user_list.data.BlackListRepository
import javax.inject.Inject

class BlackListRepositoryProviderImpl @Inject constructor(
    private val blackListRepository: BlackListRepository
) : BlackListRepositoryProvider {

    override fun add(userId: String) = blackListRepository.add(userId)

    override fun remove(userId: String) = blackListRepository.remove(userId)
}
