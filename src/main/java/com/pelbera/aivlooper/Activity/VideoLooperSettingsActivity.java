/*
 * Settings screen that lists options in a RecyclerView and handles Google sign-out. onCreate
 * builds five SettingsModel rows with ids 0 to 4, each with an icon and a string. It adds a sixth
 * log-out row only when the stored is_google_login int is 1, then hands the rows to
 * VideoLooperSettingsAdapter and builds an auto-managed GoogleApiClient for Google Sign-In. While
 * the activity is resumed, a local broadcast on the "broadcast" action carrying is_logout=1 opens
 * a confirmation dialog. Confirming it clears two stored flags and signs out; once the sign-out
 * result arrives, the process ends.
 */
package com.pelbera.aivlooper.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.pelbera.aivlooper.Adapter.VideoLooperSettingsAdapter;
import com.pelbera.aivlooper.Model.SettingsModel;
import com.pelbera.aivlooper.R;
import com.pelbera.aivlooper.VideoLooperApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own connection-failed listener through enableAutoManage, and also implements
 * PurchasesUpdatedListener.
 */
public class VideoLooperSettingsActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, PurchasesUpdatedListener {
    public RecyclerView recViewSettings;
    public VideoLooperSettingsAdapter looperSettingsAdapter;
    public ArrayList<SettingsModel> settingsModels;
    Context context;
    public AlertDialog logoutDialog;
    /**
     * Built in onCreate; signOut needs it, so it has to exist before the dialog's Yes button can
     * be clicked.
     */
    private GoogleApiClient mGoogleApiClient;
    private BillingClient billingClient;


    /**
     * getIntExtra defaults to 0, so a broadcast without is_logout, or with any other value, is
     * ignored. For example, is_logout=1 shows the dialog and is_logout=2 does nothing.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int isLogOut = intent.getIntExtra("is_logout", 0);
                if (isLogOut == 1) {
                    showExitPopUp();
                }
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_looper_settings);
        context = VideoLooperSettingsActivity.this;
        recViewSettings = findViewById(R.id.rec_view_settings);
        recViewSettings.setHasFixedSize(true);
        settingsModels = new ArrayList<>();
        // The index passed to add matches each model's own id, and because the indexes run 0 to 4
        // in order, each add appends to the end.
        settingsModels.add(0, new SettingsModel(0, R.drawable.ic_pwd, getResources().getString(R.string.change_password)));
        settingsModels.add(1, new SettingsModel(1, R.drawable.ic_history, getResources().getString(R.string.history)));
        settingsModels.add(2, new SettingsModel(2, R.drawable.ic_face_rec, getResources().getString(R.string.face_rec)));
        settingsModels.add(3, new SettingsModel(3, R.drawable.ic_mobile_upgrade, getResources().getString(R.string.premium_app)));
        settingsModels.add(4, new SettingsModel(4, R.drawable.ic_exit, getResources().getString(R.string.exit)));
        // getInt defaults to 0, so a user who never signed in with Google gets no log-out row;
        // when the row is added, it gets id 5.
        if (VideoLooperApplication.getInt(context,"is_google_login")==1){
            settingsModels.add(5,new SettingsModel(5,R.drawable.ic_user_logout,getResources().getString(R.string.log_out)));
        }

        recViewSettings.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        looperSettingsAdapter = new VideoLooperSettingsAdapter(context, settingsModels);
        recViewSettings.setAdapter(looperSettingsAdapter);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports failures to this activity.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    // Registered on each resume, as onPause unregisters it.
    @Override
    protected void onResume() {
        super.onResume();
        // Only intents with the action "broadcast" sent through LocalBroadcastManager reach the
        // receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("broadcast"));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was usually already removed in onPause; LocalBroadcastManager returns
        // quietly for a receiver that is not registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    /**
     * The dialog is kept in logoutDialog so the button listeners can dismiss it. Any exception while building
     * or showing it is printed and swallowed.
     */
    public void showExitPopUp() {

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(context.getResources().getString(R.string.logout_message));
            alertDialogBuilder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // setInt uses commit, which writes synchronously, so both flags are
                            // stored as 0 before signOut's callback ends the process; on the next
                            // start the log-out row is then omitted.
                            VideoLooperApplication.setInt(context,"is_google_login",0);
                            VideoLooperApplication.setInt(context,"installed_app",0);
                            // signOut() only starts the request; its result callback ends the process.
                            signOut();
                            // The dialog is dismissed right away, before the sign-out result
                            // arrives.
                            logoutDialog.dismiss();
                        }
                    });

            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    logoutDialog.dismiss();
                }
            });

            // logoutDialog is set before show(), so it is assigned by the time either button can be clicked.
            logoutDialog = alertDialogBuilder.create();
            logoutDialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void signOut() {
        // The callback runs whatever the Status says, so success and failure both close this
        // activity and those below it with the same affinity, then exit the process with status 0.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        finishAffinity();
                        System.exit(0);
                    }
                });
    }

}
