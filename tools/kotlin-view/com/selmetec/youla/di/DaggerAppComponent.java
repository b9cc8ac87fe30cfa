// Build file, read by kotlinc only: the signature of the class that dagger-compiler generates after kotlinc
// (tools/dagger.sh), since YApplication.kt names DaggerAppComponent while AppComponent.kt names YApplication.
// javac compiles the generated class from target/generated-sources/dagger, never this one.
package com.selmetec.youla.di;

public final class DaggerAppComponent {
    public static AppComponent.Builder builder() {
        throw new UnsupportedOperationException("made by dagger-compiler in the build");
    }
}
