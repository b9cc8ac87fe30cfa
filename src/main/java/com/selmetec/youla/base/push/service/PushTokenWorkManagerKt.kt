/*
 * The shared unique name and tag for the periodic push token work.
 */
package com.selmetec.youla.base.push.service

const val WORK_PUSH_TOKEN_UPDATE = "WORK_PUSH_TOKEN_UPDATE"
