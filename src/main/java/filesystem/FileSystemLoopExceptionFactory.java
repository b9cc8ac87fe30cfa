/*
 * Creates a FileSystemLoopException for the given file path and returns it without throwing.
 */
package filesystem;

import java.nio.file.FileSystemLoopException;

public final class FileSystemLoopExceptionFactory {

    public static FileSystemLoopException create(String file) {
        return new FileSystemLoopException(file);
    }
}
