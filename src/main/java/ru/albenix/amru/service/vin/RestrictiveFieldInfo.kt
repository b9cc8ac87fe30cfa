/*
 * Texts for a passed or failed count check, with plural and failure status.
 */
package ru.albenix.amru.service.vin

class RestrictiveFieldInfo(val positiveTextId: Int,
                           val negativeTextId: Int,
                           val pluralId: Int,
                           val checkStatus: VinReportProvider.CheckStatus)
