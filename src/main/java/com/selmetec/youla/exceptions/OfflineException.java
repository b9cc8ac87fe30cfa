/*
 * Unchecked exception with no state of its own, thrown without a throws clause.
 */
package com.selmetec.youla.exceptions;

public class OfflineException extends RuntimeException{}
