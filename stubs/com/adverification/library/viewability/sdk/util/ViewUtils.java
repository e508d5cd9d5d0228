package com.adverification.library.viewability.sdk.util;

import android.view.View;

public class ViewUtils {
    public static boolean isProcessable(View v) { return true; }
}
