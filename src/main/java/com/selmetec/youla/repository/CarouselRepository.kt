/*
 * Declares a package-level constant NOT_FOUND equal to -1, usable by any code in the repository
 * package.
 */
package com.selmetec.youla.repository

const val NOT_FOUND = -1
