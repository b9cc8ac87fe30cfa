/*
 * Unchecked exception adding nothing to RuntimeException, so callers need not declare it.
 */
package com.selmetec.youla.exceptions;

public class ServerRuntimeException extends RuntimeException {
}
