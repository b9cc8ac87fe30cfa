/*
 * Creates a FileSystemException naming only the file, with no other path or reason.
 */
package filesystem;

import java.nio.file.FileSystemException;

public final class FileSystemExceptionFactory {

    public static FileSystemException create(String file) {
        return new FileSystemException(file);
    }
}
