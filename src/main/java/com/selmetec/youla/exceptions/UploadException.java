/*
 * Plain unchecked exception with only the default constructor, so it carries no message.
 */
package com.selmetec.youla.exceptions;

public class UploadException extends RuntimeException {
}
