/*
 * Plays a looping, optionally clipped video from a URI string through ExoPlayer onto this view's
 * surface and reports the first rendered frame. The player lives only as long as the surface:
 * destroying the surface releases both, and a new surface rebuilds the player from the saved
 * source and bounds. Playback runs only while the view has window focus, is VISIBLE and has alpha
 * above zero, and every visibility, alpha, focus and setup change checks this again. Each video
 * size report updates videoAspect and requests a new layout.
 */
package com.selmetec.youla.views.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

public class PlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener, VideoListener {

    /**
     * Null before the first setSource and after the surface is destroyed.
     */
    private SimpleExoPlayer player;
    private SurfaceTexture surface = null;
    /**
     * Wraps the current SurfaceTexture for the player. It is replaced in attachSurface and
     * released when the surface is destroyed.
     */
    private Surface videoSurface = null;

    /**
     * The last source set, kept so a player released with its surface is built again when the
     * surface returns.
     */
    private String source;
    /**
     * A bound of -1 means it is unset. setSource unboxes both values, so they must not be null.
     */
    private Long sourceFrom;
    private Long sourceTo;

    /**
     * Volume saved when muting, so unmuting can restore it. A value of -1 means nothing has been
     * saved.
     */
    private float currentVolume = -1f;

    /**
     * Width over height, times the pixel ratio. It stays -1 until the first size report.
     */
    protected float videoAspect = -1f;

    private OnFirstFrameRenderedListener listener;

    /**
     * Kept so that a player built later starts with the same mute state.
     */
    private boolean muted;

    public PlayerTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public PlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public PlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The surface and the player may arrive in either order; whichever comes second attaches
        // the surface. A player released with an earlier surface is built again from its source.
        this.surface = surface;
        if (player != null) {
            attachSurface();
        } else if (source != null) {
            setSource(source, sourceFrom, sourceTo);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (player != null) {
            // The player is released together with the surface. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            player.stop();
            player.release();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        this.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // For example, 1920x1080 with ratio 1 gives 1.78, and 720x576 with ratio 1.42 also gives
        // about 1.78.
        videoAspect = (float) width / (float) height * pixelWidthHeightRatio;
        requestLayout();
    }

    @Override
    public void onRenderedFirstFrame() {
        if (listener != null) {
            listener.onFirstFrameRendered();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        changePlayStatus();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        changePlayStatus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        changePlayStatus();
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        if (player != null) {
            // The volume is saved only while it is non-zero, so a second mute does not overwrite
            // the saved 0.8 with 0.
            if (mute && player.getVolume() != 0) {
                currentVolume = player.getVolume();
                player.setVolume(0);
            } else if (!mute && currentVolume != -1 && player.getVolume() != currentVolume) {
                // Restores the saved volume, for example 0.8, but only if one was saved; Math.max
                // keeps the value non-negative.
                player.setVolume(Math.max(currentVolume, 0));
            }
        }
    }

    public void setFirstFrameRenderedListener(OnFirstFrameRenderedListener listener) {
        this.listener = listener;
    }

    public void setSource(String src, Long from, Long to) {
        source = src;
        sourceFrom = from;
        sourceTo = to;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                getContext(), Util.getUserAgent(getContext(), "youla"));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(src));

        MediaSource mediaSource;

        // ExoPlayer takes these bounds in microseconds. With both set, playback is clipped to
        // from..to; with only to set, it runs from the start to to; when to is -1, from is
        // ignored.
        if (from != -1L && to != -1L) {
            mediaSource = new ClippingMediaSource(videoSource, from, to);
        } else if (to != -1L) {
            mediaSource = new ClippingMediaSource(videoSource, to);
        } else {
            mediaSource = videoSource;
        }

        // The default LoopingMediaSource repeats the media without end.
        MediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);

        // The player is created when none exists (first call, or after its surface was destroyed)
        // and reused otherwise; later calls only prepare the new source.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.addVideoListener(this);
            attachSurface();

            // Applies the stored mute state to the new player.
            setMute(muted);
        }

        // Each call prepares the new source on the current player. changePlayStatus then decides
        // whether it starts.
        player.prepare(loopingMediaSource);
        changePlayStatus();
    }

    private void attachSurface() {
        if (this.surface != null) {
            Surface oldSurface = videoSurface;
            videoSurface = new Surface(this.surface);
            // The player is given the new Surface before the old one is released, so it never
            // holds a released surface.
            player.setVideoSurface(videoSurface);
            if (oldSurface != null) {
                oldSurface.release();
            }
            changePlayStatus();
            // retry does nothing unless playback had failed or been stopped. In that case it
            // restarts playback on the new surface.
            player.retry();
        }
    }

    private void changePlayStatus() {
        // Playback needs all three at once: window focus, VISIBLE, and alpha above zero.
        if (hasWindowFocus() && getVisibility() == View.VISIBLE && getAlpha() > 0) {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Called from onRenderedFirstFrame whenever the player reports its first rendered frame.
     */
    public interface OnFirstFrameRenderedListener {
        void onFirstFrameRendered();
    }
}
