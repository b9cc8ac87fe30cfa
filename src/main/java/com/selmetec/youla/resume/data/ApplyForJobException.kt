/*
 * Exception carrying the server's message when a CV mutation is rejected.
 */
package com.selmetec.youla.resume.data

class ApplyForJobException(message: String) : Exception(message)
