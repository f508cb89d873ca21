// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core is not served by any registry; this
// build has no camera device): names which lens a configuration keeps.
package androidx.camera.core;

public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector("back");

    private final String lens;

    private CameraSelector(String lens) {
        this.lens = lens;
    }
}
