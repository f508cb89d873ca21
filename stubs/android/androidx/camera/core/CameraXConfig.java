// Stand-in for CameraX's CameraXConfig (androidx.camera:camera-core is not served by any registry; this
// build has no camera device). It only carries what MyApp.getCameraXConfig sets: the camera selector that
// limits the available cameras.
package androidx.camera.core;

public final class CameraXConfig {

    private final CameraSelector availableCamerasLimiter;

    private CameraXConfig(CameraSelector availableCamerasLimiter) {
        this.availableCamerasLimiter = availableCamerasLimiter;
    }

    /** Implemented by the Application that chooses the CameraX configuration. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {

        private CameraSelector availableCamerasLimiter;

        public static Builder fromConfig(CameraXConfig config) {
            Builder builder = new Builder();
            builder.availableCamerasLimiter = config.availableCamerasLimiter;
            return builder;
        }

        public Builder setAvailableCamerasLimiter(CameraSelector selector) {
            availableCamerasLimiter = selector;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(availableCamerasLimiter);
        }
    }
}
