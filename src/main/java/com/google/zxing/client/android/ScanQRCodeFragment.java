/*
 * Screen of the route /ui_common/fragment/scanQRCode: RouteCenter.navigate shows it in
 * SimpleActivity. The camera QR scanner: while resumed it holds the back camera, shows its preview
 * and reads each preview frame (NV21, its luminance plane) with ZXing until one holds a QR code.
 * The text goes to the parent scanner page (ScanQrCodeWithPermissionFragment) or, when shown
 * alone, back to the opener as the activity result (extra "result"). The torch follows setTorch.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import us.zoom.core.helper.LogHelper;

public class ScanQRCodeFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = "ScanQRCodeFragment";
    public static final String RESULT_TEXT = "result";

    @Nullable
    private Camera camera;
    @Nullable
    private SurfaceHolder surfaceHolder;
    private boolean torchOn;
    /** A code was read; frames are no longer decoded. */
    private boolean decoded;
    private final QRCodeReader reader = new QRCodeReader();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        decoded = false;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            LogHelper.error(TAG, e, "camera unavailable");
            camera = null;
        }
        if (camera == null) {
            return;
        }
        applyTorch();
        if (surfaceHolder != null) {
            attachPreview(surfaceHolder);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /** Reads frames again after a code the page could not use. */
    void resumeDecoding() {
        decoded = false;
    }

    public void setTorch(boolean on) {
        torchOn = on;
        applyTorch();
    }

    private void applyTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    private void attachPreview(@NonNull SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            LogHelper.error(TAG, e, "preview display failed");
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        attachPreview(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
    }

    /** One preview frame, of the size the delivering camera's parameters give. */
    @Override
    public void onPreviewFrame(@Nullable byte[] data, @Nullable Camera from) {
        if (decoded || data == null || from == null) {
            return;
        }
        Camera.Size size = from.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        decoded = true;
        onDecoded(result.getText());
    }

    private void onDecoded(@NonNull String text) {
        Fragment parent = getParentFragment();
        if (parent instanceof ScanQrCodeWithPermissionFragment) {
            ((ScanQrCodeWithPermissionFragment) parent).onDecodeUrlChanged(text);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_TEXT, text));
            activity.finish();
        }
    }
}
