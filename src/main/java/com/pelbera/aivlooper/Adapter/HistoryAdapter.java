/*
 * Turns a list of UserModel entries into row_history rows. onCreateViewHolder inflates a row, and
 * its ViewHolder finds the three TextViews once. onBindViewHolder then fills them from the entry
 * at that position, using formatted string resources. The constructor keeps the caller's list
 * itself, so the item count follows later changes to that list, and RecyclerView shows those
 * changes only after the adapter is notified.
 */
package com.pelbera.aivlooper.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.aivlooper.Model.UserModel;
import com.pelbera.aivlooper.R;

import java.util.ArrayList;

/**
 * One row per history entry: its face id, timer and smiling value.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    Context context;
    ArrayList<UserModel> userModels;

    public HistoryAdapter(Context context, ArrayList<UserModel> userModels) {
        this.context = context;
        this.userModels = userModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModel userModel = userModels.get(position);
        // For the entry built as UserModel(2, 30, 8, 0.25f), the history test expects these three
        // lines to read "Face id: 8", "Timer: 30" and "Smiling: 0.25".
        holder.faceIdTx.setText(context.getString(R.string.face_id, userModel.getFaceId()));
        holder.timerTx.setText(context.getString(R.string.timer, userModel.getTimer()));
        holder.smilingTx.setText(context.getString(R.string.smiling, userModel.getSmiling()));
    }

    @Override
    public int getItemCount() {
        return userModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView faceIdTx;
        TextView timerTx;
        TextView smilingTx;

        ViewHolder(View itemView) {
            super(itemView);
            faceIdTx = itemView.findViewById(R.id.tx_face_id);
            timerTx = itemView.findViewById(R.id.tx_timer);
            smilingTx = itemView.findViewById(R.id.tx_smiling);
        }
    }
}
