/*
 * String type keys that WalletFieldValidator uses to pick a rule check.
 */
@file:JvmName("WalletFieldValidatorKt")

package com.selmetec.youla.wallet.domain

const val WALLET_RULE_TYPE_REQUIRED = "required"
const val WALLET_RULE_TYPE_PHONE = "phone"
const val WALLET_RULE_TYPE_REGEX = "regex"
