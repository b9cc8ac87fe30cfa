/*
 * Creates a NoSuchFileException from a file, another path and a reason; it is returned, not
 * thrown.
 */
package filesystem;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionFactory {

    public static NoSuchFileException create(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
