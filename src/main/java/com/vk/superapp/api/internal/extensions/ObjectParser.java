/*
 * Package-private contract for turning one JSONObject into a value of type T.
 */
package com.vk.superapp.api.internal.extensions;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

interface ObjectParser<T> {
    T parse(@NotNull JSONObject jsonObject);
}
