/*
 * Registered per field: string id, optional plural id (-1 means none), status.
 */
package ru.albenix.amru.service.vin

class CompareFieldInfo(val descriptionId: Int,
                       val pluralId: Int = -1,
                       val checkStatus: VinReportProvider.CheckStatus)
