package com.github.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final d a;

    public b_2(Context context) {
        this.a = new d(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // Stops the updater dialog from being shown again
        a.a(Boolean.valueOf(false));
    }
}
