package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

/** A mechanism to load images from external resources. */
public interface Downloader {
  /**
   * Loads the specified image {@code uri}.
   *
   * @param uri The URI of the image to download.
   * @param networkPolicy The {@link NetworkPolicy} for this request.
   * @throws IOException if the requested URL cannot be loaded.
   */
  @Nullable
  Response load(@NonNull Uri uri, int networkPolicy) throws IOException;

  void shutdown();

  /**
   * Each instance holds exactly one of stream or bitmap; the constructors leave the other null.
   */
  class Response {
    final boolean loadedFromCache;
    final InputStream stream;
    final Bitmap bitmap;
    final long contentLength;

    public Response(@NonNull InputStream stream, boolean loadedFromCache, long contentLength) {
      // Rejecting null here makes getInputStream non-null whenever no bitmap was given.
      if (stream == null) {
        throw new IllegalArgumentException("Stream may not be null.");
      }
      this.stream = stream;
      this.bitmap = null;
      this.loadedFromCache = loadedFromCache;
      this.contentLength = contentLength;
    }

    /**
     * @deprecated Use a different constructor.
     */
    @Deprecated
    public Response(@NonNull InputStream stream, boolean loadedFromCache) {
      // Passes -1 as the length when the caller gives none.
      this(stream, loadedFromCache, -1);
    }

    /**
     * @deprecated Use a different constructor.
     */
    @Deprecated
    public Response(@NonNull Bitmap bitmap, boolean loadedFromCache) {
      if (bitmap == null) {
        throw new IllegalArgumentException("Bitmap may not be null.");
      }
      this.stream = null;
      this.bitmap = bitmap;
      this.loadedFromCache = loadedFromCache;
      this.contentLength = -1;
    }

    /**
     * @deprecated Use a different constructor.
     */
    @Deprecated
    public Response(@NonNull Bitmap bitmap, boolean loadedFromCache, long contentLength) {
      // The length argument is ignored: this delegates to the two-argument bitmap constructor, so
      // contentLength is always -1 here.
      this(bitmap, loadedFromCache);
    }

    @Deprecated
    public @Nullable Bitmap getBitmap() {
      return bitmap;
    }

    public @Nullable InputStream getInputStream() {
      return stream;
    }

    public long getContentLength() {
      return contentLength;
    }
  }

  class ResponseException extends IOException {
    final boolean offlineOnly;
    final int responseCode;

    public ResponseException(String message, int networkPolicy, int responseCode) {
      super(message);
      // Derived from the policy of the failed request, so the flag records whether that request
      // was limited to the cache.
      this.offlineOnly = NetworkPolicy.isOfflineOnly(networkPolicy);
      this.responseCode = responseCode;
    }
  }
}
