/*
 * Holds an item id together with the list of RemoteIdDoc values tied to it.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc

internal data class UploadResult(
    val itemId: String,
    val docs: List<RemoteIdDoc>
)
