/*
 * Provides the stored logins as a Single that emits one list of login strings.
 */
package com.vk.odnoklassniki.contract

import io.reactivex.rxjava3.core.Single

interface SavedLoginsRepository {
    val savedLogins: Single<List<String>>
}
