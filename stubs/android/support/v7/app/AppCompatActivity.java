/* Stand-in for the Android support library's activity base (served only as an AAR): hands on to the platform Activity. */
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Fragments getSupportFragmentManager() {
        return new Fragments();
    }

    public class Fragments {
        public Transaction beginTransaction() {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction add(int containerId, Fragment fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        public int commit() {
            return transaction.commit();
        }
    }
}
