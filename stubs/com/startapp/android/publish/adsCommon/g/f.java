package com.startapp.android.publish.adsCommon.g;

import com.adverification.library.viewability.sdk.processor.NodeProcessor;

public class f {
    public NodeProcessor a() { return null; }
}
