package filesystem;

/**
 * Declares no members, so it holds no state or behavior.
 */
public final class PlaceholderR {
    // Empty placeholder class
}
