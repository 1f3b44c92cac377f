/*
 * Shows SettingsModel rows as an icon and a title, and sets each row's tap action at bind time.
 * The action depends on the row's id, not its position, so the screen can order or omit rows
 * freely. The context must be an Activity, because the exit action casts it; an adapter built with
 * any other Context throws ClassCastException on that tap. The logout action does not sign out
 * here; it only signals another component.
 */
package com.pelbera.aivlooper.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.aivlooper.Activity.HistoryDetails;
import com.pelbera.aivlooper.Model.SettingsModel;
import com.pelbera.aivlooper.R;

import java.util.ArrayList;

/**
 * Settings rows. A tap acts on the row's id: 1 opens the history, 4 closes the app and 5 asks the
 * settings screen, through the "broadcast" local intent, to confirm the logout. Other rows do nothing.
 */
public class VideoLooperSettingsAdapter extends RecyclerView.Adapter<VideoLooperSettingsAdapter.ViewHolder> {
    Context context;
    ArrayList<SettingsModel> settingsModels;

    public VideoLooperSettingsAdapter(Context context, ArrayList<SettingsModel> settingsModels) {
        this.context = context;
        this.settingsModels = settingsModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same inflation as the history rows: parent gives the layout params, and RecyclerView
        // attaches the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_settings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous listener can capture it. Each bind installs a new listener on the
        // row view, replacing the one a recycled view held for its old row.
        final SettingsModel settingsModel = settingsModels.get(position);
        // getIcon is a drawable resource id and getTitle a String, so both go straight into the
        // views.
        holder.iconImg.setImageResource(settingsModel.getIcon());
        holder.titleTx.setText(settingsModel.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyed on id, not position. In the settings test, position 1 ("History") opens
                // HistoryDetails, position 0 ("Change password") starts nothing, and position 4
                // ("Exit") finishes the activity.
                if (settingsModel.getId() == 1) {
                    context.startActivity(new Intent(context, HistoryDetails.class));
                } else if (settingsModel.getId() == 4) {
                    ((Activity) context).finishAffinity();
                } else if (settingsModel.getId() == 5) {
                    // LocalBroadcastManager delivers only to receivers registered with it in this
                    // process, and delivers them through the main looper, so tests idle the looper
                    // after a tap. The receiver acts on the is_logout extra: the settings test
                    // sends the same action without it and expects no dialog.
                    Intent intent = new Intent("broadcast");
                    intent.putExtra("is_logout", 1);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return settingsModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImg;
        TextView titleTx;

        ViewHolder(View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.img_settings);
            titleTx = itemView.findViewById(R.id.tx_settings);
        }
    }
}
