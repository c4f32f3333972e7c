/*
 * Runs a camera screen. It inflates and checks a layout of fourteen views, pads the content below
 * the status bar, requests the CAMERA permission and wires listeners to the back, description,
 * overlay and restart controls and to the preview surface. createContentView must run first,
 * because initViews, initListener and showAd all read binding. requestCameraPermission either runs
 * a CameraPermissionAction at once or shows a dialog whose confirm button receives a
 * PermissionCallback wrapping that same action. The camera field is not assigned in these methods;
 * onDestroy stops and releases it when it is set.
 */
package com.ralterix.android.health.ui.activity.test;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewCameraBinding;
import com.ralterix.android.health.ui.BaseActivity;

import action.CameraPermissionAction;

import callback.PermissionCallback;

import dialogs.RestartClickListener;

import app.health.handler.DialogDismissListener;

import helper.PermissionDialogHelper;

import listener.CameraClickListener;
import listener.CameraSurfaceCallback;
import listener.PermissionDialogClickListener;


import ext.ViewExtensions;

public final class BloodPressureTestNewCameraActivity extends BaseActivity {
    public final int countdownSeconds = 30;
    public boolean previewing;
    /**
     * Read only in onDestroy here; null means there is no camera to stop or release.
     */
    public Camera camera;

    /**
     * Assigned in createContentView; each later method that reads it throws Kotlin's
     * uninitialized-property exception if it is still null.
     */
    public ActivityBloodPressureTestNewCameraBinding binding;

    @Override // com.ralterix.android.health.ui.BaseActivity
    public boolean showTitleBar() {
        return false;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public View createContentView() {
        // Inflated without a parent, so the root gets no parent layout params before it becomes
        // the activity's content.
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // Id of the child view that was looked up last, reported if it is missing
        int missingId = R.id.content_root;
        // Each view is checked in a fixed order and the first null ends the chain. For example, if
        // content_root and banner_container are present but 2131296816 is absent, missingId is
        // 2131296816 and the exception names that resource. content_root, banner_container,
        // 2131296816 and preview_overlay are only checked here; the binding does not store them,
        // so later code finds them again with findViewById.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_root) != null) {
            missingId = R.id.banner_container;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.banner_container) != null) {
                missingId = 2131296816;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131296816) != null) {
                    missingId = 2131297740;
                    ImageView mustBackAny = ViewBindings.findChildViewById(view, 2131297740);
                    if (mustBackAny != null) {
                        missingId = 2131297741;
                        ImageView imageView = ViewBindings.findChildViewById(view, 2131297741);
                        if (imageView != null) {
                            missingId = 2131297782;
                            TextView textView = ViewBindings.findChildViewById(view, 2131297782);
                            if (textView != null) {
                                missingId = 2131297792;
                                TextView textView2 = ViewBindings.findChildViewById(view, 2131297792);
                                if (textView2 != null) {
                                    missingId = 2131297819;
                                    TextView mustDescAny = ViewBindings.findChildViewById(view, 2131297819);
                                    if (mustDescAny != null) {
                                        missingId = 2131297834;
                                        ImageView imageView2 = ViewBindings.findChildViewById(view, 2131297834);
                                        if (imageView2 != null) {
                                            missingId = 2131297852;
                                            ShapeTextView mustRestartAny = ViewBindings.findChildViewById(view, 2131297852);
                                            if (mustRestartAny != null) {
                                                missingId = 2131297865;
                                                SurfaceView surfaceView = ViewBindings.findChildViewById(view, 2131297865);
                                                if (surfaceView != null) {
                                                    missingId = 2131297870;
                                                    ShapeFrameLayout shapeFrameLayout = ViewBindings.findChildViewById(view, 2131297870);
                                                    if (shapeFrameLayout != null) {
                                                        missingId = 2131297871;
                                                        TextView textView3 = ViewBindings.findChildViewById(view, 2131297871);
                                                        if (textView3 != null) {
                                                            missingId = R.id.preview_overlay;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.preview_overlay) != null) {
                                                                // The cast requires the layout root to be a
                                                                // LinearLayout; any other root type fails with
                                                                // ClassCastException.
                                                                LinearLayout root = (LinearLayout) view;
                                                                // The binding holds the root plus ten views; the
                                                                // four views that were only checked are not passed
                                                                // in.
                                                                this.binding = new ActivityBloodPressureTestNewCameraBinding(root,
                                                                        mustBackAny, imageView, textView, textView2, mustDescAny, imageView2,
                                                                        mustRestartAny, surfaceView, shapeFrameLayout, textView3);
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; missingId then holds the id of the first view that was
        // not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initData() {
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initViews() {

        // Dark status bar text and icons; init() applies the settings collected on this
        // ImmersionBar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding = this.binding;
        if (activityBloodPressureTestNewCameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // content_root is looked up by id because the binding does not hold it; if it is null, the
        // padding call is skipped.
        View contentRoot = activityBloodPressureTestNewCameraBinding.rootView.findViewById(R.id.content_root);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (contentRoot != null) {
            ViewExtensions.setTopPadding(statusBarHeight, contentRoot);
        }
        // Runs last in initViews, so the permission check happens after the status bar and padding
        // setup.
        requestCameraPermission();
    }

    public void requestCameraPermission() {
        // One action object serves both paths: it is invoked directly when the permission is
        // already held, or wrapped in the PermissionCallback that the dialog's confirm button
        // receives.
        CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(this, 15);
        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the app holds the
        // permission; any other result leads to the dialog below.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
        if (hasPermission) {
            cameraPermissionAction.invoke();
            return;
        }
        PermissionCallback permissionCallback = new PermissionCallback(9, this, cameraPermissionAction);
        Dialog dialog = new Dialog(this, 2131886518);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this);
        int i = 1;
        View viewInflate = layoutInflaterFrom.inflate(2131492974, null);

        // Each button is looked up by id and wired only if the inflated layout contains it; a
        // missing button is skipped without error.
        View viewFindViewById = viewInflate.findViewById(R.id.btn_confirm);
        if (viewFindViewById != null) {
            ViewExtensions.setOnClick(viewFindViewById, new PermissionDialogClickListener(dialog, permissionCallback, i));
        }

        View viewFindViewById2 = viewInflate.findViewById(R.id.btn_cancel);
        if (viewFindViewById2 != null) {
            ViewExtensions.setOnClick(viewFindViewById2, new DialogDismissListener(dialog, 6));
        }

        dialog.setContentView(viewInflate);
        // Back or a touch outside also dismisses the dialog, and then neither button listener
        // runs, so the action is not reached on that path.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void showAd() {
        // The banner container is found by id on each call; if the layout lacks it, no banner ad
        // is requested.
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding = this.binding;
        if (activityBloodPressureTestNewCameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout container = (FrameLayout) activityBloodPressureTestNewCameraBinding.rootView.findViewById(R.id.banner_container);
        if (container != null) {
            PermissionDialogHelper.loadBannerAd(this, container, null, 28);
        }
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initListener() {
        int i = 0;

        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding = this.binding;
        if (activityBloodPressureTestNewCameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView mustBackAny = activityBloodPressureTestNewCameraBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        // Each control gets a CameraClickListener with the activity and its own index: 0 for
        // mustBackAny, 1 for mustDescAny and 2 for preview_overlay.
        ViewExtensions.setOnClick(mustBackAny, new CameraClickListener(this, i));
        TextView mustDescAny = activityBloodPressureTestNewCameraBinding.mustDescAny;
        Intrinsics.checkNotNullExpressionValue(mustDescAny, "mustDescAny");
        ViewExtensions.setOnClick(mustDescAny, new CameraClickListener(this, 1));

        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding2 = this.binding;
        if (activityBloodPressureTestNewCameraBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // preview_overlay is not in the binding, so it is found by id and wired only when present.
        View previewOverlay = activityBloodPressureTestNewCameraBinding2.rootView.findViewById(R.id.preview_overlay);
        if (previewOverlay != null) {
            ViewExtensions.setOnClick(previewOverlay, new CameraClickListener(this, 2));
        }

        ShapeTextView mustRestartAny = activityBloodPressureTestNewCameraBinding.mustRestartAny;
        Intrinsics.checkNotNullExpressionValue(mustRestartAny, "mustRestartAny");
        // Unlike the other controls, the restart listener also receives the binding along with the
        // activity.
        ViewExtensions.setOnClick(mustRestartAny, new RestartClickListener(9, activityBloodPressureTestNewCameraBinding, this));

        // addCallback takes a SurfaceHolder.Callback, so CameraSurfaceCallback is notified as the
        // SurfaceView's surface is created, changed and destroyed.
        activityBloodPressureTestNewCameraBinding.surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Preview is stopped first, then the camera is released so the device can be opened again;
        // each step is skipped while camera is null.
        Camera camera = this.camera;
        if (camera != null) {
            camera.stopPreview();
        }
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.release();
        }
    }
}
