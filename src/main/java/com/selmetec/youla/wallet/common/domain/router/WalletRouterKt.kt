/*
 * Holds the string tags for wallet screens, the Bundle key under which the router saves its stack,
 * and the back-suspension marker.
 */
package com.selmetec.youla.wallet.common.domain.router

internal const val FLOW_ROUTER_PARCEL_KEY = "flow_router_parcel_key"

internal const val BALANCE_KEY = "balance"
internal const val REQUISITES_KEY = "requisites"
internal const val WEB_VIEW_KEY = "web_view"
internal const val DOCUMENTS_KEY = "documents"
internal const val EDI_APPLY_FORM_KEY = "edi_apply_form"
internal const val BILL_FORMED_KEY = "bill_formed"
internal const val SUSPENDED_BACK = "suspended_back"
