/*
 * A final class with no members, holding no state or behavior.
 */
package com.vk.core.util;

public final class PlaceholderUtil {
}
