/*
 * Writes clientError's string form, or "null" for null, followed by suffix into builder, and
 * returns the builder's complete contents.
 */
package a;

import com.vk.superapp.js.bridge.Responses;

public final class ClientErrorCharAppender {
    public static String appendClientErrorAndChar(StringBuilder builder, Responses.ClientError clientError, char suffix) {
        builder.append(clientError);
        builder.append(suffix);
        return builder.toString();
    }
}
