/*
 * Adds id's own hashCode to hash, then multiplies the sum by multiplier.
 */
package a;

import com.vk.dto.common.id.UserId;

public final class UserIdHashCombiner {
    public static int combineUserIdHash(UserId id, int hash, int multiplier) {
        return (id.hashCode() + hash) * multiplier;
    }
}
