/*
 * Opens the first front-facing camera, aligns its preview and JPEG rotation with the current
 * screen rotation, and starts a preview into an off-screen texture so takePicture works without
 * any visible view. The callback from saver writes each JPEG to a file named by timestamp, records
 * it through OrmLite as an Intruder row, prunes the oldest row and photo when the table is full,
 * and restarts the preview for the next attempt. open must succeed before the callback can be used
 * with takePicture.
 */
package app.ads.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The intruder selfie of the vault's and the app lock's lock screens: the front camera opened
 * into a dummy texture, and the callback that stores the picture a wrong secret takes.
 */
public final class IntruderCamera {
    private IntruderCamera() {
    }

    /** Opens the front camera ready for takePicture; null when it can't be opened. */
    public static Camera open(Activity activity) {
        // Any exception in the steps below is caught and gives null; when no camera reports front
        // facing, cameraId is still -1 when it reaches Camera.open.
        Camera camera;
        //Taking Picture
        Camera.CameraInfo cameraInfo = null;
        int cameraId = -1;
        int nr = 0;

        try {


            nr = Camera.getNumberOfCameras();
            // The loop stops at the first front-facing camera, so on devices with several, only
            // the lowest index is used.
            for (int i = 0; i < nr; i++) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }

            camera = Camera.open(cameraId);
            cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            int dc = cameraInfo.orientation;

            int device_orientation = 0;
            SurfaceTexture dummySurfaceTextureF = new SurfaceTexture(0);
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    device_orientation = 0;
                    break;
                case Surface.ROTATION_90:
                    device_orientation = 90;
                    break;
                case Surface.ROTATION_180:
                    device_orientation = 180;
                    break;
                case Surface.ROTATION_270:
                    device_orientation = 270;
                    break;
                default:
                    break;
            }

            // Preview rotation: a sensor at 270 and a screen at 90 give (270+90)%360 = 0, then
            // (360-0)%360 = 0; with the screen at 0 they give 270, then 90. The second step
            // mirrors the angle because the front camera's preview is mirrored.
            int rotation = (dc + device_orientation) % 360;
            rotation = (360 - rotation) % 360;

            camera.setDisplayOrientation(rotation);

            // The saved JPEG rotation adds instead of mirroring: a sensor at 270 with the screen
            // at 90 gives (270+360+90)%360 = 0, and with the screen at 0 gives 270.
            rotation = (dc + 360 + device_orientation) % 360;
            Camera.Parameters params = camera.getParameters();
            params.setRotation(rotation);
            camera.setParameters(params);

            // The legacy camera API needs a preview target and a started preview before
            // takePicture works; the texture itself is never drawn.
            camera.setPreviewTexture(dummySurfaceTextureF);
            camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return camera;
    }

    /**
     * Saves the picture as <external>/.EvviTo/.intruder/<timestamp>.jpg with an Intruder row for
     * the given app (the activity's own app when null), keeping at most 21 rows and photos.
     */
    public static Camera.PictureCallback saver(final Activity activity, final String appPackageName, final String appName) {
        return new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            try {
                File pictureFile = FacebookAdHelper.getStorageDir("/.EvviTo/.intruder");

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                String date = dateFormat.format(new Date());

                File newImage = new File((pictureFile != null ? pictureFile.getPath() : null) + File.separator + date + ".jpg");

                FileOutputStream fos = new FileOutputStream(newImage);

                fos.write(data);
                fos.close();

                try {
                    // When the caller names no app, the picture is filed under this app's own
                    // package and app_name.
                    Intruder intruder = new Intruder(appPackageName != null ? appPackageName : activity.getPackageName(),
                            appName != null ? appName : activity.getResources().getString(R.string.app_name),
                            newImage.getAbsolutePath(), newImage.length(), System.currentTimeMillis(), 0.0, 0.0);
                    // getHelper is paired with releaseHelper after the insert, since OrmLite
                    // counts the users of its helper.
                    DatabaseHelper databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
                    Dao<Intruder, Integer> intruderDao = databaseHelper.getIntruderDao();

                    // Keep at most a fixed number of intruder photos; replace the oldest one.
                    if (intruderDao.countOf() <= 20L) {
                        // With 20 or fewer rows the new one is simply added, so the table grows to
                        // 21; from then on each new photo first removes the lowest-id row and its
                        // file, which keeps the count at 21.
                        intruderDao.create(intruder);
                    } else {
                        try {
                            // Ascending id puts the oldest capture first; its file is deleted
                            // before its row, while the row still gives the file path.
                            File file = new File(intruderDao.queryBuilder().orderBy("id", true).query().get(0).getFilePath());
                            file.delete();
                            intruderDao.delete(intruderDao.queryBuilder().orderBy("id", true).query().get(0));
                            intruderDao.create(intruder);
                        } catch (SQLException throwables) {
                        }
                    }
                    OpenHelperManager.releaseHelper();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (
                    IOException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Taking a picture stops the preview; it starts again so a later attempt is captured too.
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    };
    }
}
