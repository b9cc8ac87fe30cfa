package filesystem;

/**
 * No fields or methods; instances carry nothing beyond identity.
 */
public final class PlaceholderW {
    // Empty placeholder class
}
