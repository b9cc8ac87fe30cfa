/*
 * Shared constants for the wallet forms: string keys for form fields and radio buttons, maximum
 * input lengths, rule type names and regex patterns for the numeric identifiers. Several lengths
 * agree with the patterns: INN allows 12 characters, which is its longest accepted form, and BIK
 * and KPP both allow 9. Any code that compares a key must use the exact string value, whatever the
 * constant's name says.
 */
package com.selmetec.youla.wallet

/**
 * The first nine keys use snake_case values ("operator_id") and the rest use camelCase
 * ("bankAccount"), so keys must be matched exactly as written.
 */
const val ALIAS_FIELD_NAME = "name"
const val ALIAS_FIELD_OPERATOR_ID = "operator_id"
const val ALIAS_FIELD_ORGANIZATION_NAME = "organization_name"
const val ALIAS_FIELD_EDI_ID = "edi_id"
const val ALIAS_FIELD_SURNAME = "surname"
const val ALIAS_FIELD_PATRONYMIC = "patronymic"
const val ALIAS_FIELD_INN = "inn"
const val ALIAS_FIELD_BIK = "bik"
const val ALIAS_FIELD_KPP = "kpp"
const val ALIAS_FIELD_PHONE = "phone"
const val ALIAS_FIELD_OGRN = "ogrn"
const val ALIAS_FIELD_OGRNIP = "ogrnip"
const val ALIAS_FIELD_TYPE = "type"
const val ALIAS_FIELD_BANK_ACCOUNT = "bankAccount"
const val ALIAS_FIELD_BANK_NAME = "bankName"
const val ALIAS_FIELD_BANK_CORRESPONDENT_ACCOUNT = "bankCorrespondentAccount"
const val ALIAS_FIELD_ADDRESS_ZIP = "addressZip"
const val ALIAS_FIELD_ADDRESS_REGION = "addressRegion"
const val ALIAS_FIELD_ADDRESS_CITY = "addressCity"
const val ALIAS_FIELD_ADDRESS_STREET = "addressStreet"
const val ALIAS_FIELD_ADDRESS_HOUSE = "addressHouse"
const val ALIAS_FIELD_ADDRESS_OFFICE = "addressOffice"
const val ALIAS_FIELD_ADDRESS_MAILING_ZIP = "mailingZip"
const val ALIAS_FIELD_ADDRESS_MAILING_CITY = "mailingCity"
const val ALIAS_FIELD_ADDRESS_MAILING_STREET = "mailingStreet"
const val ALIAS_FIELD_ADDRESS_MAILING_HOUSE = "mailingHouse"
const val ALIAS_FIELD_ADDRESS_ACTUAL_ZIP = "actualZip"
const val ALIAS_FIELD_ADDRESS_ACTUAL_CITY = "actualCity"
const val ALIAS_FIELD_ADDRESS_ACTUAL_STREET = "actualStreet"
const val ALIAS_FIELD_ADDRESS_ACTUAL_HOUSE = "actualHouse"
const val ALIAS_FIELD_CONTACT_FAX = "contactFax"
const val ALIAS_FIELD_CONTACT_NAME = "contactName"
const val ALIAS_FIELD_CONTACT_PHONE = "contactPhone"
const val ALIAS_FIELD_CONTACT_EMAIL = "contactEmail"

/**
 * Keys for the two radio choices that sit next to the mailing and actual address field groups.
 */
const val ALIAS_RADIO_MAILING_ADDRESS = "radioMailingAddress"
const val ALIAS_RADIO_ACTUAL_ADDRESS = "radioActualAddress"

/**
 * OGRN (13) and OGRNIP (15) match the digit counts in the juridical and individual OGRN patterns,
 * bank account (20) and zip (6) match theirs, and city, street and house have no pattern here.
 */
const val MAX_LENGTH_INN = 12
const val MAX_LENGTH_OGRN = 13
const val MAX_LENGTH_OGRNIP = 15
const val MAX_LENGTH_BIK = 9
const val MAX_LENGTH_KPP = 9
const val MAX_LENGTH_BANK_ACCOUNT = 20
const val MAX_LENGTH_ZIP = 6
const val MAX_LENGTH_CITY = 40
const val MAX_LENGTH_STREET = 60
const val MAX_LENGTH_HOUSE = 10
const val PAGINATION_LIMIT = 10
const val DEFAULT_SCROLL_THRESHOLD = 5

/**
 * Names of rule kinds, kept as plain strings for matching rule types by value.
 */
const val WALLET_RULE_TYPE_REQUIRED = "required"
const val WALLET_RULE_TYPE_REGEX = "regex"
const val WALLET_RULE_TYPE_PHONE = "phone"

/**
 * Each pattern is anchored at both ends and accepts digits only; for INN, a 10 or 12 digit value
 * matches one alternative, while an 11 digit value matches neither.
 */
const val WALLET_BIK_VALIDATION_PATTERN = "^(\\d{9})+$"
const val WALLET_INN_VALIDATION_PATTERN = "^(\\d{10}|\\d{12})+$"
const val WALLET_BANK_CORRESPONDING_ACCOUNT_PATTERN = "^(\\d{20})+$"
const val WALLET_KPP_PATTERN = "^(\\d{9})+$"
const val WALLET_ORGN_JURIDICAL_PATTERN = "^(\\d{13})+$"
const val WALLET_ORGN_INDIVIDUAL_PATTERN = "^(\\d{15})+$"
const val WALLET_BANK_ACCOUNT_PATTERN = "^(\\d{20})+$"
const val WALLET_ADDRESS_ZIP_PATTERN = "^(\\d{6})+$"
