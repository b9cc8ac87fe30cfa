/*
 * Lists the ways document management can be connected: not at all, through EDI, or by mail.
 */
package com.selmetec.youla.wallet.data.models

enum class DocumentManagementConnectionStatus {
    NOT_CONNECTED,
    EDI_CONNECTED,
    MAIL_CONNECTED,
}
