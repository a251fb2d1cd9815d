/*
 * Runs a camera capture into an app-specific file and notifies registered FileListener objects
 * when a file is ready. startCamera creates an empty JPEG under the external Pictures/photo
 * directory and launches the capture intent with REQUEST_CAPTURE. The host Activity must pass its
 * onActivityResult here; on success this shows a loading dialog and, one second later, posts a
 * ScheduledFileTask for the captured file. notifyFileReady records the file and calls each
 * listener. The lazily created singleton holds the current capture file and the listener list.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoCaptureManager {
    protected static PhotoCaptureManager instance;

    public static final int REQUEST_CAPTURE = 0x5fc;
    /**
     * 获得本类的实例
     */
    public static PhotoCaptureManager getInstance() {
        // The whole check runs under the class lock, so concurrent first calls build only one
        // instance.
        synchronized (PhotoCaptureManager.class) {
            if (instance == null) {
                instance = new PhotoCaptureManager();
            }
        }
        return instance;
    }

    protected PhotoCaptureManager() {}

    /**
     * new Handler() binds to the looper of the thread that builds the singleton. The first
     * getInstance call must therefore come from a thread that has a looper.
     */
    private Handler mHandler = new Handler();
    private List<FileListener> listeners = new ArrayList<>();

    /**
     * 拍照前注册回调
     */
    public void addListener(FileListener listener) {
        // A listener equal to one already registered is ignored, so adding it twice still gives
        // one notification.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * 注销对拍照完成前回调的注册
     */
    public void removeListener(FileListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 获得拍照后的文件路径
     */
    public File getPhotoFile(Context context, String photoName) {
        return createImageFile(context, Environment.DIRECTORY_PICTURES, "photo", photoName);
    }

    /**
     * 创建指定的文件
     */
    public File createImageFile(Context context, String dir, String subDir,
                                String fileName) {
        File image = null;
        // Files are created only when external storage is mounted; otherwise the method falls
        // through to the toast and returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File lionDir = context.getExternalFilesDir(dir);
            if (!lionDir.exists()) {
                lionDir.mkdirs();
            }
            File cacheDir = lionDir;
            if (!TextUtils.isEmpty(subDir)) {
                cacheDir = new File(lionDir, subDir);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
            // For example, photoName user_card_123 gives <external
            // files>/Pictures/photo/user_card_123.jpg. An existing file with that name is returned
            // as it is, without being emptied.
            image = new File(cacheDir, fileName + ".jpg");
            try {
                if (!image.exists()) {
                    image.createNewFile();
                }
                return image;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        showToast(context, R.string.lion_toast_community_sdcard_unavailable);
        return null;
    }

    private File captureFile;

    /**
     * 调用相机
     */
    public void startCamera(Activity activity) {
        String photoName = "user_card_" + System.currentTimeMillis();
        // Reset before each capture; only notifyFileReady sets it back to true.
        fileReady = false;
        captureFile = getPhotoFile(activity, photoName);
        // A null file means createImageFile has already shown its toast, so no intent is launched.
        if (captureFile != null) {
            MediaScanUtils.scanFile(captureFile.getAbsolutePath());
            try {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(captureFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(captureIntent, REQUEST_CAPTURE);
            } catch (Exception e) {
                // Any failure to launch, such as no camera app, shows this toast, and the empty
                // file stays on disk.
                showToast(activity, R.string.lion_text_camera_not_support);
            }
        }
    }

    private File imageFile;

    /**
     * 文件就绪时调用，通知拍照处理完成
     */
    public void notifyFileReady(File file) {
        fileReady = true;
        imageFile = file;
        MediaScanUtils.scanFile(imageFile.getAbsolutePath());
        // Iterating from the end lets a listener remove itself during its callback without
        // skipping another listener. Each listener's exceptions are swallowed, so the remaining
        // listeners still run.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            FileListener listener = listeners.get(i);
            try {
                listener.onFileReady(file);
            } catch (Exception e) {
            }
        }
    }

    int captureState;

    private boolean fileReady;

    private void notifyFileLater(final BaseDlgLoadingFragmentActivity activity, final File file) {
        ScheduledFileTask task = new ScheduledFileTask(this, file, activity);
        HandlerUtils.postDelayed(mHandler, task, 1000L);
    }

    public void onActivityResult(BaseDlgLoadingFragmentActivity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes are ignored, so no loading dialog appears for
        // them.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CAPTURE == requestCode) {
                captureState = 0;
                activity.showDlgLoading(activity.getString(R.string.lion_dlg_create_file_ing));
                // Uses the captureFile set by the latest startCamera; a second startCamera before
                // this result arrives replaces it.
                notifyFileLater(activity, captureFile);
            }
        }
    }

    final void showToast(Context context, int resId) {
        ToastUtils.showLongToast(context,
                context.getString(resId));
    }

}
