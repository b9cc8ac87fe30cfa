/*
 * Creates a FileSystemException from a file, a second path and a reason, in constructor order.
 */
package filesystem;

import java.nio.file.FileSystemException;

public final class FileSystemExceptionWithFileFactory {

    public static FileSystemException create(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
