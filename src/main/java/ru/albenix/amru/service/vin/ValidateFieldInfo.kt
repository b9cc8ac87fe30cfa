/*
 * Fixed report text and status shown when a validated flag is set.
 */
package ru.albenix.amru.service.vin

class ValidateFieldInfo(val description: String,val checkStatus: VinReportProvider.CheckStatus,)
