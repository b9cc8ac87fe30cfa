// Stand-in for cwac-provider (com.commonsware.cwac.provider): content URIs for app files, through androidx FileProvider.
package com.commonsware.cwac.provider;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class StreamProvider extends FileProvider {

    /**
     * A content URI of file under the provider authority; the file's path below the app's files
     * directory names it.
     */
    public static Uri getUriForFile(String authority, File file) {
        return new Uri.Builder()
                .scheme("content")
                .authority(authority)
                .path(file.getName())
                .build();
    }
}
