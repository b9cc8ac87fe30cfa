/*
 * An IllegalArgumentException that always carries the fixed message "No valid user".
 */
package com.selmetec.youla.auth.data.exception

class NotValidUserException : IllegalArgumentException("No valid user")
