/*
 * A dialog button listener that writes false to the updater's show preference on any click, so
 * later AppUpdater.start calls return before checking.
 */
package com.github.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class DisableClickListener implements DialogInterface.OnClickListener {
    private final UpdaterPreferences preferences;

    public DisableClickListener(Context context) {
        this.preferences = new UpdaterPreferences(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // Stops the updater dialog from being shown again
        preferences.setAppUpdaterShow(false);
    }
}
