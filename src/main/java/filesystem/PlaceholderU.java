package filesystem;

/**
 * No fields or methods; instances carry nothing beyond identity.
 */
public final class PlaceholderU {
    // Empty placeholder class
}
