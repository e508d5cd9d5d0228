/*
 * Base activity for screens that fetch one API answer and show it as text rows. Subclasses supply
 * the call and turn its body into strings. onCreate enqueues the call, hides the progress view on
 * either outcome, and fills the ListView from the rows.
 */
package com.soldania.bestappsz.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.soldania.bestappsz.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The list screens: a back control, and one row per item of the answer to call(). */
public abstract class ListScreen<T> extends AppCompatActivity {

    /**
     * onCreate calls this once and enqueues the call it returns.
     */
    abstract Call<T> call();

    /**
     * Appends to the empty list it is given; the order of appends is the order of rows on screen.
     */
    abstract void addRows(T body, List<String> rows);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        call().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                findViewById(R.id.progress).setVisibility(View.GONE);
                // Only status 201 with a body fills the list. Any other status leaves it empty and
                // shows no message, while a network failure shows the error in a toast.
                if (response.code() == 201 && response.body() != null) {
                    List<String> rows = new ArrayList<>();
                    addRows(response.body(), rows);
                    ((ListView) findViewById(R.id.list)).setAdapter(
                            new ArrayAdapter<>(ListScreen.this, android.R.layout.simple_list_item_1, rows));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                findViewById(R.id.progress).setVisibility(View.GONE);
                Toast.makeText(ListScreen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
