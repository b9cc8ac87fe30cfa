package filesystem;

/**
 * No fields or methods; instances carry nothing beyond identity.
 */
public final class PlaceholderQ {
    // Empty placeholder class
}
