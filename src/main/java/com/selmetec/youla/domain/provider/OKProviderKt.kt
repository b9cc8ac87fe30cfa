/*
 * Holds the authorization redirect URI constant, exposed to Java as OKProviderKt.
 */
@file:JvmName("OKProviderKt")

package com.selmetec.youla.domain.provider

const val REDIRECT_URI = "ok0000000000://authorize"
