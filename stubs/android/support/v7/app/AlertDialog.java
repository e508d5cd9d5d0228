/* Stand-in for the Android support library's alert dialog (served only as an AAR): hands on to the platform AlertDialog. */
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public android.app.AlertDialog create() {
            return builder.create();
        }
    }
}
