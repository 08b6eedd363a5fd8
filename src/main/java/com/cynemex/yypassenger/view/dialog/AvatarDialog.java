package com.cynemex.yypassenger.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import java.io.File;

/**
 * Asks where the new avatar comes from (camera or album) and opens that source; PersonActivity
 * gets the results under request codes 1 (camera), 2 (album) and 5003 (crop).
 */
public class AvatarDialog {

    public enum Source {TAKE_PHOTO, FROM_ALBUM}

    public interface OnSourceSelectedListener {
        void onSelected(Source source);
    }

    /** Name of the cropped avatar inside the photo folder. */
    public static String photoFileName = "avatar_crop.jpg";

    /**
     * Static so the path is still known when the camera result comes back; only the latest
     * openCamera's path is kept.
     */
    private static String cameraImagePath = "";

    private final AlertDialog dialog;

    public AvatarDialog(Activity activity, OnSourceSelectedListener listener) {
        // The first item (index 0) selects the camera, any other the album.
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) ->
                        listener.onSelected(which == 0 ? Source.TAKE_PHOTO : Source.FROM_ALBUM))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    private static File photoDir() {
        // mkdirs does nothing when the folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/yycx/photo");
        dir.mkdirs();
        return dir;
    }

    public static void openCamera(Activity activity) {
        // A timestamped name gives each photo its own file.
        File file = new File(photoDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraImagePath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to that file, and the result intent need not carry
        // the image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 1);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }

    /** The photo the camera was asked to write; empty before the camera was opened. */
    public static String getCameraImagePath() {
        // Also empty when the camera returned without writing the file.
        return new File(cameraImagePath).exists() ? cameraImagePath : "";
    }

    public static String getCropImagePath() {
        // A fixed name, so each crop overwrites the previous avatar.
        return new File(photoDir(), photoFileName).getPath();
    }

    /** Crops the image to a square avatar written to getCropImagePath(). */
    public static void cropPhoto(Activity activity, File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 300 by 300 px result at 1:1.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The cropped image goes to EXTRA_OUTPUT instead of a bitmap in the result extras.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCropImagePath())));
        activity.startActivityForResult(intent, 5003);
    }

    /** File path of a file:// or content:// image URI, or null when none can be found. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor, and accepts a null one.
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DATA, the only one asked for; it may itself be null.
                return cursor.getString(0);
            }
        }
        return null;
    }
}
