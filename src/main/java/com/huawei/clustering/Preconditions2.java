/*
 * Argument and null checks that throw IllegalArgumentException or NullPointerException without a
 * message; checkNotNull otherwise returns its argument unchanged for inline use.
 */
package com.huawei.clustering;

import androidx.annotation.Nullable;

// 断言类
final class Preconditions2 {
    static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // 判断是否为 null
    static <T> T checkNotNull(@Nullable T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

}
