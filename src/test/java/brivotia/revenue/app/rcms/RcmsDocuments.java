package brivotia.revenue.app.rcms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import brivotia.revenue.app.testutil.Walker;

/** The user's documents on the device, and the document picker handing one to a screen. */
public final class RcmsDocuments {
    private RcmsDocuments() {
    }

    /** A file the user keeps in the device's Downloads folder (outside the app's own folders). */
    public static File document(String name, byte[] content) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), content);
        return f;
    }

    /** Hands the screen a file as the document picker would (after the storage permission is given and the button tapped again). */
    public static void pick(Walker w, String button, File file) {
        w.click(button).grant().click(button);
        Activity screen = w.current;
        Intent asked;
        do {
            asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(asked.getAction())
                && !(Intent.ACTION_CHOOSER.equals(asked.getAction())));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        w.settle();
    }
}
