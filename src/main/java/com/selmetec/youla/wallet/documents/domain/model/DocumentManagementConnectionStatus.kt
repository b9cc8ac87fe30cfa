/*
 * Connection states for document management; the mapper treats only EDI_CONNECTED specially.
 */
package com.selmetec.youla.wallet.documents.domain.model

enum class DocumentManagementConnectionStatus {
    NOT_CONNECTED, EDI_CONNECTED, MAIL_CONNECTED
}
