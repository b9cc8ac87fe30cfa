/*
 * Bundle keys from which WalletWebViewViewModel reads the request code and URL on Init.
 */
package com.selmetec.youla.wallet.web_view.view_model

const val EXTRA_REQUEST_CODE = "extra_request_code"

const val EXTRA_URL = "extra_url"
