/*
 * Request code the resume router passes when starting the location chooser.
 */
package com.selmetec.youla.resume.domain.router

const val CHOOSE_LOCATION_REQUEST_CODE = 100
