// Stand-in for CameraX's Camera2Config (androidx.camera:camera-camera2 is not served by any registry; this
// build has no camera device): the default configuration, with no camera limit.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().build();
    }
}
