/*
 * Appends clientError's toString form, or "null" when it is null, then suffix, and returns
 * everything the builder now holds.
 */
package a;

import com.vk.superapp.js.bridge.Responses;

public final class ClientErrorAppender {
    public static String appendClientErrorAndChar(StringBuilder builder, Responses.ClientError clientError, char suffix) {
        builder.append(clientError);
        builder.append(suffix);
        return builder.toString();
    }
}
