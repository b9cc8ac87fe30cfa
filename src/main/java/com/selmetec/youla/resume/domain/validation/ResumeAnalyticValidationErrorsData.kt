/*
 * Turns a map of field-keyed error messages into one true-or-false flag per form field.
 */
package com.selmetec.youla.resume.domain.validation

class ResumeAnalyticValidationErrorsData(errors: Map<String, String>) {
    /**
     * True if either name key carries an error.
     */
    var fioError = errors["first_name"] != null || errors["last_name"] != null
    val phoneError = errors["phone"] != null
    val birthdateError = errors["birth_date"] != null
    val nationalityError = errors["nationality"] != null
    val emailError = errors["email"] != null
    val locationError = errors["location"] != null
}
