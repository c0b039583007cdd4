/*
 * Drives the TakePhoto demo screen with the camera and album replaced by pictures handed to
 * TakePhotoImpl.setPickedImagesForTest. It then reads back what the screen logged under the
 * "CameraActivity" tag. picture writes a 600x400 JPEG to a temp file, choose clicks a radio button
 * by its position, and pictureLogs gathers the logged messages. The second half clears the log
 * first, so its assertion sees only the album pick.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Demo, from its launcher entry: the TakePhoto screen, whose radio groups and fields decide how a picture is taken. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * A shot with 裁剪 and 宽x高 300x200 gives a 300x200 picture in the temp folder; 最多张数 2
     * from the album gives both pictures picked. The screen logs each picture's path.
     */
    @Test
    public void optionsDecideHowPicturesAreTaken() throws IOException {
        // Granted before launch, so the screen starts with camera and storage access already in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity screen = Backend.launch(CameraActivity.class);
        // the demo's only output is its log, which the app switches off at start
        LogUtils.getConfig().setLogSwitch(true);
        screen.findViewById(R.id.rbCropYes).performClick();
        // Picks the second radio button of the crop-size group by position, so reordering the
        // group's children changes what this selects.
        choose(screen, R.id.rgCropSize, 1);
        screen.<EditText>findViewById(R.id.etCropWidth).setText("300");
        screen.<EditText>findViewById(R.id.etCropHeight).setText("200");
        // The stubbed picture is 600x400, so a 300x200 result shows the crop sizes typed above
        // were applied rather than the source size.
        TakePhotoImpl.setPickedImagesForTest(picture("j68-shot"));
        screen.findViewById(R.id.btnPickByTake).performClick();
        List<String> shot = pictureLogs();
        assertEquals(1, shot.size());
        // The cropped output is expected under the external-storage "temp" folder, not at the temp
        // file the stub was given.
        assertTrue(shot.get(0), shot.get(0).startsWith(new File(Environment.getExternalStorageDirectory(), "temp").getPath()));
        Bitmap cropped = BitmapFactory.decodeFile(shot.get(0));
        assertEquals(300, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        ShadowLog.clear();
        screen.findViewById(R.id.rbCropNo).performClick();
        screen.<EditText>findViewById(R.id.etLimit).setText("2");
        File first = picture("j68-first");
        File second = picture("j68-second");
        // Three pictures are offered with a limit of 2, so only the first two must come back, in
        // the order given.
        TakePhotoImpl.setPickedImagesForTest(first, second, picture("j68-third"));
        screen.findViewById(R.id.btnPickBySelect).performClick();
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), pictureLogs());
    }

    private static void choose(CameraActivity screen, int group, int index) {
        ((RadioGroup) screen.findViewById(group)).getChildAt(index).performClick();
    }

    /**
     * Each log message under this tag is expected to be one picture path; entries under other tags
     * are ignored.
     */
    private static List<String> pictureLogs() {
        return ShadowLog.getLogsForTag("CameraActivity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static File picture(String name) throws IOException {
        File file = File.createTempFile(name, ".jpg");
        // A solid-colored bitmap twice the crop's width and height, compressed to JPEG at quality
        // 90.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream, so the file is fully written before its path
            // is handed to the screen.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
