/*
 * Exports the text and sticker editor. The frame is captured to a bitmap on the UI thread, written
 * to a file on a background thread, and then handed to the viewer on the UI thread. The bitmap
 * passes between the steps through the activity's companion, not through task fields.
 */
package app.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.FrameLayout;

import com.app.eyecolorchanger.ui.activities.creation.CreationViewerActivity;
import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the editor's picture with its stickers as a new JPEG in the app's creations folder
 * (getExternalFilesDir(Pictures)), then shows it in CreationViewerActivity and leaves the editor.
 */
public final class ExportTask extends AsyncTask<Void, Void, String> {
    private final AddTextAndStickerActivity activity;

    public ExportTask(AddTextAndStickerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        FrameLayout frame = activity.mainFrame;
        // The frame must already be laid out; Bitmap.createBitmap throws when the width or height
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame view captures the photo together with every sticker and text view it
        // contains, exactly as shown.
        frame.draw(new Canvas(bitmap));
        AddTextAndStickerActivity.Companion.setMergedBitmap(bitmap);
    }

    @Override
    protected String doInBackground(Void... voids) {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // The name is IMG_ followed by the current time in milliseconds, so saves made at
        // different moments get different files.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. The stream is closed by try-with-resources
            // even when compress fails.
            AddTextAndStickerActivity.Companion.getMergedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A write failure returns null, which makes onPostExecute skip the navigation, so the
            // editor stays open.
            return null;
        }
        return file.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            return;
        }
        AddTextAndStickerActivity.Companion.setSavedPath(path);
        // id 0 and isFromMain false make the viewer's back action go Home rather than to the
        // gallery.
        activity.startActivity(new Intent(activity, CreationViewerActivity.class)
                .putExtra("img_path", path).putExtra("id", 0).putExtra("isFromMain", false));
        activity.finish();
    }
}
