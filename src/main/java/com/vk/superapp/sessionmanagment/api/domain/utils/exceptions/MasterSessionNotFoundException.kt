/*
 * Exception for a missing master session, extending IllegalStateException.
 */
package com.vk.superapp.sessionmanagment.api.domain.utils.exceptions

import com.vk.dto.common.id.UserId

class MasterSessionNotFoundException(
    message: String
) : IllegalStateException(message) {
    /**
     * Builds the message from the user id, so a null id appears as "null" in the text.
     */
    constructor(userId: UserId?) : this("Master session with UserId $userId not found")
}
