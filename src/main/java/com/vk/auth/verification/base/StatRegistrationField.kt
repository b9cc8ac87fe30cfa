/*
 * Lets a value report itself as one registration statistics field item.
 */
package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak

interface StatRegistrationField {

    fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem
}
