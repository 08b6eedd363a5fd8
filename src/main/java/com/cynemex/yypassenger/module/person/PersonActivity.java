/*
 * Hosts PersonFragment and relays image results to it. Camera, album and crop results arrive in
 * onActivityResult; the first two are passed to AvatarDialog.cropPhoto, and the crop result ends
 * in fragment.showAvatar. The fragment reference lives in one field, set either in onCreate or by
 * onAttachFragment, and the crop case relies on it being set. Enter and D-pad center key events
 * are swallowed at the activity level.
 */
package com.cynemex.yypassenger.module.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.cynemex.utils.BitmapUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.view.dialog.AvatarDialog;

import java.io.File;

public class PersonActivity extends PortraitActivity {

    /**
     * Set by onAttachFragment or onCreate; read by the crop case to show the avatar.
     */
    PersonFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonActivity.class);
        context.startActivity(starter);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        // Returning true consumes both the down and up events of these two keys, so no view,
        // including the name field, receives them; all other keys pass through normally.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            return super.dispatchKeyEvent(event);
        } else {
            return true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch uses requestCode only. Each case guards its own input and catches exceptions by
        // printing the stack trace.
        switch (requestCode) {
            // photo taken with the camera
            case 1:
                try {
                    String photoFilePath = AvatarDialog.getCameraImagePath();
                    // The camera image path is held statically by AvatarDialog; a null or empty
                    // path ends handling without cropping.
                    if(TextUtils.isEmpty(photoFilePath)){
                        return;
                    }
                    AvatarDialog.cropPhoto(this, new File(photoFilePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // image picked from the album
            case 2:
                if (data == null) {
                    return;
                }
                try {
                    Uri uri = data.getData();
                    String img_path = null;
                    // Either branch resolves the picked Uri with AvatarDialog.getPathFromUri. A
                    // null result is logged and stops handling before any crop.
                    if (Build.VERSION.SDK_INT <= 18) {
                        img_path = AvatarDialog.getPathFromUri(this, data.getData());
                    } else {
                        img_path = AvatarDialog.getPathFromUri((Context) this, uri);
                    }
                    if (img_path == null) {
                        com.socks.logger.Logger.error("获取不到图片");
                        return;
                    }
                    AvatarDialog.cropPhoto(this, new File(img_path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // cropped image
            case 5003:

                if (data == null) {
                    return;
                }
                try {
                    Bundle bundle = data.getExtras();

                    // Ensures the external photo directory exists before a File inside it is built
                    // below.
                    File fileDir = new File(Environment.getExternalStorageDirectory().toString() + "/yycx/photo");
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // When the result carries a bitmap under "data", it is saved to the crop path
                    // and shown first.
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        String finalFilePath = AvatarDialog.getCropImagePath();
                        String newFilePath = BitmapUtils.saveBitmap(bitmap, finalFilePath);
                        fragment.showAvatar(newFilePath);
                    }

                    // The avatar is then set again to photoFileName inside fileDir, so this path
                    // is the one left in the fragment's avatarPath, whether or not a bitmap came
                    // back.
                    File photoFile = new File(fileDir, AvatarDialog.photoFileName);
                    String newPath = photoFile.getPath();
                    com.socks.logger.Logger.info(newPath);
                    fragment.showAvatar(newPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures the fragment whenever it attaches, including one restored by the system during
        // super.onCreate.
        if (fragment instanceof PersonFragment) {
            this.fragment = (PersonFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // On recreation the restored fragment is already captured, so this null check avoids
        // adding a second instance.
        if (fragment == null) {
            fragment = PersonFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
