/*
 * Empty marker passed as the launch input of the tariff creation contract.
 */
package com.selmetec.youla.tariff.contract

class TariffCreateInput
