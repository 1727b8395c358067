// Stand-in for the ad network SDK (not served, not rebuilt): it never has an ad to fill.
package adnet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AdNetwork {
    private AdNetwork() {
    }

    /** Shows a full-screen ad of the given kind when one can be filled: never here. */
    public static void show(Activity activity, String kind) {
    }

    /** Returns a native ad's view, or null when none can be filled: always null here. */
    public static View nativeAd(Context context, String unit) {
        return null;
    }
}
