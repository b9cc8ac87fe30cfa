package com.selmetec.youla.impl.internal.presentation.activity

/**
 * Key for the salary type value; both sides of the result must use this string.
 */
const val SALARY_TYPE_KEY = "salary_type_key"
