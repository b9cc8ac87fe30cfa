/*
 * Two negative integer input codes: one for push, one for centrifuge events.
 */
package com.selmetec.youla.channels.input

const val INPUT_PUSH = -1001
const val INPUT_CENTRIFUGE_EVENT = -1002
