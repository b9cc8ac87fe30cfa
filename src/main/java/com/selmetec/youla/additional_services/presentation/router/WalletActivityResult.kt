/*
 * Holds the Int result code returned by the wallet activity.
 */
package com.selmetec.youla.additional_services.presentation.router

class WalletActivityResult(val result: Int)
