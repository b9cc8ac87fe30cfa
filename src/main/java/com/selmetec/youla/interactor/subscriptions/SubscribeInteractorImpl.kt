/*
 * Declares a single string key constant in the subscriptions package.
 */
package com.selmetec.youla.interactor.subscriptions

const val FIRST_SUBSCRIBE_SP_KEY = "frstsbcrbspk"
