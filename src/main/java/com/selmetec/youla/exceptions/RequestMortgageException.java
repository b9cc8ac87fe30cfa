/*
 * Unchecked exception carrying no fields or constructors beyond its superclass defaults.
 */
package com.selmetec.youla.exceptions;

public class RequestMortgageException extends RuntimeException {
}
