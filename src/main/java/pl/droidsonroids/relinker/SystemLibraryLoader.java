/*
 * Loads native libraries through the platform's System calls. It converts between short library
 * names and lib-prefixed .so file names, and lists the device's supported ABIs, preferring the
 * modern list where the API level has one.
 */
package pl.droidsonroids.relinker;

import android.os.Build;

final class SystemLibraryLoader implements ReLinker.LibraryLoader {

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

    @Override
    public void loadPath(String libPath) {
        System.load(libPath);
    }

    @Override
    public String mapLibraryName(String libName) {
        // Already-mapped names pass through unchanged, so mapping twice cannot give
        // "liblibfoo.so.so"; "foo" becomes "libfoo.so".
        if (libName.startsWith("lib") && libName.endsWith(".so")) {
            return libName;
        }
        return System.mapLibraryName(libName);
    }

    @Override
    public String unmapLibraryName(String mappedName) {
        // Expects a mapped name, for example "libfoo.so" gives "foo"; a string shorter than six
        // characters makes substring throw.
        return mappedName.substring(3, mappedName.length() - 3); //remove "lib" prefix and ".so" suffix, see SystemLibraryLoader.mapLibraryName()
    }

    @SuppressWarnings("deprecation")
    @Override
    public String[] supportedAbis() {
        String[] supportedAbis;
        // SUPPORTED_ABIS exists only from API 21; an empty array also falls back to the older
        // CPU_ABI fields.
        if (Build.VERSION.SDK_INT >= 21 && ((supportedAbis = Build.SUPPORTED_ABIS).length > 0)) {
            return supportedAbis;
        }
        final String CPU_ABI2 = Build.CPU_ABI2;
        // The secondary ABI is added only when it is non-empty.
        return StringUtils.isEmpty(CPU_ABI2) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, CPU_ABI2};
    }
}
