/*
 * Empty marker that the contract returns when creation ends with RESULT_OK.
 */
package com.selmetec.youla.tariff.contract

class TariffCreateResult
