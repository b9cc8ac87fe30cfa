/*
 * Wraps a single phone string; it has no Gson annotations or other behaviour.
 */
package com.selmetec.youla.data.model.bank_cards

class UserPhone(
        val phone: String
)
