/* Stand-in for the ad-verification SDK's view helpers: a view is processable when it is set visible. */
package com.adverification.library.viewability.sdk.util;

import android.view.View;

public class ViewUtils {
    public static boolean isProcessable(View v) { return v.getVisibility() == View.VISIBLE; }
}
