/*
 * Builds a MultiResolutionStreamInfo from a width, a height and a physical camera id, passing each
 * argument through unchanged.
 */
package camera;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class MultiResolutionStreamInfoFactory {

    public static MultiResolutionStreamInfo create(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }
}
