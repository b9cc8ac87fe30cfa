/*
 * Holds one user phone number as an immutable string.
 */
package com.selmetec.youla.models.bank_cards

class UserPhone(val phone: String)
