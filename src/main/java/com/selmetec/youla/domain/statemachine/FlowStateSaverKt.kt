/*
 * Bundle keys used by FlowStateSaver for the state id and the parcelled state.
 */
@file:JvmName("FlowStateSaverKt")

package com.selmetec.youla.domain.statemachine

internal const val STATE_ID_KEY = "flow_id_key"

internal const val STATE_KEY = "flow_parcel_key"
