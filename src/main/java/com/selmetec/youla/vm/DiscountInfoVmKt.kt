/*
 * Declares the package-level PAGE_SIZE constant with the value 20.
 */
package com.selmetec.youla.vm

const val PAGE_SIZE = 20
