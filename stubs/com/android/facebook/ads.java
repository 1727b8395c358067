// Stand-in for an ad SDK entry point (an ad service, not rebuilt): get(Context) does nothing.
package com.android.facebook;

import android.content.Context;

public final class ads {
    private ads() {
    }

    public static void get(Context context) {
    }
}
