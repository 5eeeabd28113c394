package helper;

import android.app.Activity;
import android.net.Uri;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

/** Stand-in for a shrunk library name: the image cropper's activity builder (com.canhub.cropper), started with request 203. */
public final class ViewBindingHelper {
    private final Uri uri;
    private CropImageOptions options;

    private ViewBindingHelper(Uri uri) {
        this.uri = uri;
    }

    public static ViewBindingHelper forUri(Uri uri) {
        return new ViewBindingHelper(uri);
    }

    /** The options check themselves when built. */
    public void prepare() {
        options = new CropImageOptions();
    }

    public void launch(Activity activity) {
        activity.startActivityForResult(new CropImageContract().createIntent(activity, new CropImageContractOptions(uri, options)), 203);
    }
}
