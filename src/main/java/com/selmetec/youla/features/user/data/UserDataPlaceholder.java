/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.features.user.data;

public final class UserDataPlaceholder {
}
