/*
 * Declares an empty final class with no members or behavior.
 */
package com.selmetec.youla.data.model;

public final class EmptyModelMarker {
}
