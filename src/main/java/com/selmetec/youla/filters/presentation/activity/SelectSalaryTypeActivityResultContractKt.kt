/*
 * Extra key for the salary-type screen's input, its result and its saved state.
 */
package com.selmetec.youla.filters.presentation.activity

const val SALARY_TYPE_KEY = "salary_type_key"
