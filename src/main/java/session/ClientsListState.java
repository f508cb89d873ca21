package session;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live preview of the old camera screen (PhotoCapture): a surface that shows the camera's
 * preview while it exists, restarting it when the surface changes size.
 */
public class ClientsListState extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public ClientsListState(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) return;
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // no preview was running
        }
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // the screen releases the camera
    }
}
