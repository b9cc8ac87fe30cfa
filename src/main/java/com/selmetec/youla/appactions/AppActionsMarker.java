/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.appactions;

public final class AppActionsMarker{}
