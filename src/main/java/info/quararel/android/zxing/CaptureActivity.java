/*
 * Scans barcodes from the live camera. onCreate shows the caller's prompt and registers for the
 * preview surface. onResume opens the camera and starts frames flowing to onPreviewFrame, and
 * onPause stops and releases it. Whichever of onResume and surfaceCreated runs second attaches the
 * surface to the camera. Each frame is decoded with one reused MultiFormatReader, and the first
 * success is returned to the caller as the result intent and ends the activity.
 */
package info.quararel.android.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Capture screen: shows the camera preview, decodes each preview frame with zxing and returns
 * the first code found as SCAN_RESULT / SCAN_RESULT_FORMAT (the extras CaptureResult reads).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    /**
     * Read once in onResume; onPreviewFrame assumes every frame has these dimensions.
     */
    private int previewWidth, previewHeight;
    private SurfaceHolder holder;
    private TextView statusView;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);

        statusView = (TextView) findViewById(R.id.status_view);
        String prompt = getIntent().getStringExtra(CaptureActivityIntents.EXTRA_PROMPT_MESSAGE);
        // With no prompt extra, the default status text is shown.
        statusView.setText(prompt != null ? prompt : getString(R.string.msg_default_status));

        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewCallback(this);
            // The preview surface may come later (surfaceCreated); the camera allows it to be set
            // once after startPreview.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                camera.setPreviewDisplay(holder);
            }
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or starting the camera only shows an error message; the
            // screen stays open without preview frames.
            statusView.setText(R.string.msg_camera_framework_bug);
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before the camera is stopped and released, so no frame
            // reaches onPreviewFrame afterwards. Setting camera to null makes surfaceCreated skip
            // it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames can still arrive after finish() until onPause clears the callback; this check
        // keeps a second result from being set.
        if (isFinishing()) {
            return;
        }
        // NV21: the first width*height bytes are the luminance plane that zxing reads.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            // When no code can be read from the frame, decode throws a ReaderException, which is
            // caught below.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", result.getText());
            // The format is the zxing BarcodeFormat constant's name, for example QR_CODE.
            intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Before onResume, or after onPause, camera is null; onResume then attaches the surface
        // itself when it next runs.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                statusView.setText(R.string.msg_camera_framework_bug);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
