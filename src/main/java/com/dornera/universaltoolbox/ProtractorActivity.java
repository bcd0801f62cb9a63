/*
 * Shows a full-screen camera preview over the activity_protractor layout, switched on and off by a
 * toggle. setupSurface binds the camera at once if the SurfaceView's surface already exists.
 * Otherwise it registers this activity as the surface callback, and surfaceCreated does the
 * binding later. surfaceReady records which of these cases applies, and surfaceDestroyed resets
 * it. Pausing, destroying or switching off stops the preview, pausing and switching off also close
 * the camera, and onResume calls setupSurface again.
 */
package com.dornera.universaltoolbox;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

import camera.CameraController;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    public ToggleButton cameraSwitch;
    public SurfaceView surfaceView;
    public boolean surfaceReady;

    public final void bindPreviewDisplay(SurfaceHolder holder) {
        try {
            // IOException and RuntimeException from the controller are caught and dropped here, so
            // the activity keeps running with no preview bound.
            CameraController.getInstance().setPreviewDisplay(holder);
        } catch (IOException | RuntimeException unused) {
        }
    }

    public final void setupSurface() {
        this.surfaceView = findViewById(R.id.surface);
        SurfaceHolder holder = this.surfaceView.getHolder();
        // surfaceCreated has already fired and no new callback will come, so the camera is bound
        // directly.
        if (this.surfaceReady) {
            bindPreviewDisplay(holder);
            return;
        }
        // Here binding waits for surfaceCreated, and the push-buffer type lets the camera write
        // its frames straight to the surface.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When checked, the surface is shown and the preview is bound. When unchecked, the surface
        // is hidden with INVISIBLE, which keeps its layout space, and the camera is stopped and
        // closed. The null checks cover a toggle that comes before setupSurface has first looked
        // up the view.
        if (isChecked) {
            if (this.surfaceView != null) {
                this.surfaceView.setVisibility(View.VISIBLE);
            }
            setupSurface();
            return;
        }
        if (this.surfaceView != null) {
            this.surfaceView.setVisibility(View.INVISIBLE);
        }
        stopCamera();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_protractor);
        //隐藏状态栏和导航栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true).init();
        // This is initialised here, before onResume and the toggle listener call getInstance.
        CameraController.init(getApplication());
        this.surfaceReady = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.cameraSwitch = findViewById(R.id.camera_swicth);
        this.cameraSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        CameraController.getInstance().stopPreview();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSurface();
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag stops the preview from being bound twice if this callback fires again while the
        // surface is still alive.
        if (!this.surfaceReady) {
            this.surfaceReady = true;
            bindPreviewDisplay(surfaceHolder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that the next setupSurface waits for a fresh surface instead of binding one
        // that has already gone.
        this.surfaceReady = false;
    }

    public final void stopCamera() {
        CameraController.getInstance().stopPreview();
        CameraController.getInstance().close();
    }
}
