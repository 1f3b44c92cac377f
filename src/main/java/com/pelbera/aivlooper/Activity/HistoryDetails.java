/*
 * Shows the saved history list and lets the user wipe it. On create it reads text through
 * SerializeObject.ReadSettings under the name history.dat and turns it back into an object. When
 * that object is an ArrayList, its UserModel entries are shown through HistoryAdapter; otherwise
 * the list stays empty and the empty-text view is shown instead. The clear button empties that
 * list and the static currentArray and removedArray lists of VideoLooperActivity, then deletes
 * history.dat from the app's files directory.
 */
package com.pelbera.aivlooper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.aivlooper.Adapter.HistoryAdapter;
import com.pelbera.aivlooper.Extras.SerializeObject;
import com.pelbera.aivlooper.Model.UserModel;
import com.pelbera.aivlooper.R;
import com.pelbera.aivlooper.VideoLooperActivity;

import java.io.File;
import java.util.ArrayList;

public class HistoryDetails extends AppCompatActivity {
    RecyclerView historyRecView;
    HistoryAdapter historyAdapter;
    ArrayList<UserModel> userModels;
    Context context;
    Button clearHistoryBtn;
    TextView emptyTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_details);
        context = HistoryDetails.this;
        clearHistoryBtn = findViewById(R.id.btn_clear_history);
        emptyTx = findViewById(R.id.tx_empty);
        historyRecView = findViewById(R.id.rec_view_history);
        historyRecView.setHasFixedSize(true);
        historyRecView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        userModels = new ArrayList<>();

        // Null or an empty string (compared ignoring case) means nothing was saved, so userModels
        // stays the fresh empty list.
        String outObject = SerializeObject.ReadSettings(context, "history.dat");
        if (outObject != null && !outObject.equalsIgnoreCase("")) {
            Object savedObject = SerializeObject.stringToObject(outObject);
            // Generic element types are erased, so this check confirms only that the object is an
            // ArrayList; the cast to ArrayList<UserModel> is unchecked.
            if (savedObject instanceof ArrayList<?>) {
                userModels = (ArrayList<UserModel>) savedObject;
            }
        }

        // Whether any entries were loaded decides which one of the list and the empty-text view is
        // visible.
        if (!userModels.isEmpty()) {
            historyRecView.setVisibility(View.VISIBLE);
            emptyTx.setVisibility(View.GONE);
        } else {
            historyRecView.setVisibility(View.GONE);
            emptyTx.setVisibility(View.VISIBLE);
        }

        // The adapter gets the same list object, so clearing userModels later also empties what
        // the adapter holds; the recycler view is then hidden rather than refreshed.
        historyAdapter = new HistoryAdapter(context, userModels);
        historyRecView.setAdapter(historyAdapter);

        clearHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the list is already empty, and in that case the file is not
                // touched either.
                if (userModels.size() > 0) {
                    userModels.clear();
                    // After clear() each static field is pointed at a new ArrayList, so any code
                    // still holding the old reference sees the emptied old list.
                    if (VideoLooperActivity.currentArray.size() > 0) {
                        VideoLooperActivity.currentArray.clear();
                        VideoLooperActivity.currentArray = new ArrayList<>();
                    }

                    if (VideoLooperActivity.removedArray.size() > 0) {
                        VideoLooperActivity.removedArray.clear();
                        VideoLooperActivity.removedArray = new ArrayList<>();
                    }

                    historyRecView.setVisibility(View.GONE);
                    emptyTx.setVisibility(View.VISIBLE);
                    // The history.dat file under getFilesDir is removed if present, and the
                    // boolean result of delete() is not checked.
                    File historyFile = new File(getFilesDir(), "history.dat");
                    if (historyFile.exists()) {
                        historyFile.delete();
                    }
                }
            }
        });
    }
}
