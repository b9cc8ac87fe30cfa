/*
 * Builds the documents screen state from loaded document data: an optional connection-status card
 * comes first, then one row per document, plus a row of year chips with one selected. The public
 * map method is the only entry point, and it calls connectionStatusIslandItem only when management
 * data is passed in. Strings come from the injected ResourceProvider; icons and tints are resource
 * ids.
 */
package com.selmetec.youla.wallet.documents.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.domain.model.DocumentManagementConnectionStatus
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentData
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import com.selmetec.youla.wallet.documents.presentation.model.DocumentManagementConnectionStatusIslandItem
import com.selmetec.youla.wallet.documents.presentation.model.WalletDocumentItem
import com.selmetec.youla.wallet.documents.presentation.model.WalletDocumentItemMeta
import com.selmetec.youla.wallet.documents.presentation.model.WalletYearItem
import com.selmetec.youla.wallet.documents.presentation.model.WalletYearItemMeta
import javax.inject.Inject

class WalletDocumentsDataToAdapterItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    private fun connectionStatusIslandItem(
        documentManagementData: WalletDocumentManagementData
    ) = with(resourceProvider) {
        // Only EDI_CONNECTED gets the cloud icon with the primary tint. Every other status,
        // including MAIL_CONNECTED, falls into the else branch and gets the warning icon and the
        // not-connected subtitle.
        when (documentManagementData.status) {
            DocumentManagementConnectionStatus.EDI_CONNECTED -> {
                DocumentManagementConnectionStatusIslandItem(
                    icon = R.drawable.ic_cloud_doc_24,
                    tint = com.selmetec.youla.base.design_resources.R.color.icon_primary,
                    title = getString(R.string.wallet_document_management_connection_status_island_title),
                    subtitle = getString(R.string.wallet_edi_connected_status_island_subtitle)
                )
            }
            else -> {
                DocumentManagementConnectionStatusIslandItem(
                    icon = com.selmetec.youla.base.design_resources.R.drawable.ic_info_24_big,
                    tint = com.selmetec.youla.base.design_resources.R.color.ui_warning,
                    title = getString(R.string.wallet_document_management_connection_status_island_title),
                    subtitle = getString(R.string.wallet_document_management_not_connected_status_island_subtitle)
                )
            }
        }
    }

    fun map(
        selectedYear: Int?,
        data: WalletDocumentData,
        documentsManagementData: WalletDocumentManagementData?
    ): WalletViewState.Documents {
        // The list is mutable so that the status card, when present, is added before the documents
        // and is always the first item.
        val documentItems: MutableList<AdapterItem> = mutableListOf()
        if (documentsManagementData != null) {
            documentItems.add(connectionStatusIslandItem(documentsManagementData))
        }
        // The rounding flags frame the documents as one block. With three documents, index 0 is
        // rounded at the top, index 2 at the bottom, and index 1 at neither. A single document
        // gets both flags.
        val documents = data.documents.mapIndexed { index, document ->
            WalletDocumentItem(
                title = document.name,
                isRoundedTop = index == 0,
                isRoundedBottom = index == data.documents.size - 1,
                meta = WalletDocumentItemMeta(
                    url = document.url
                )
            )
        }
        documentItems.addAll(documents)

        // This holds a year value, not a list position. A null selectedYear falls back to the
        // first year. If years is empty, or selectedYear is not among the years, no chip is
        // selected.
        val selectedYearItemIndex = selectedYear ?: data.years.firstOrNull()
        return WalletViewState.Documents(
            years = data.years.map { year ->
                WalletYearItem(
                    title = year.toString(),
                    isSelected = year == selectedYearItemIndex,
                    meta = WalletYearItemMeta(year = year)
                )
            },
            items = documentItems,
            showDummy = documents.isEmpty()
        )
    }

}
