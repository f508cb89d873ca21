/*
 * Hosts the update screen: on first creation it places a new UpdateFragment in the content frame,
 * and the toolbar up action cancels that fragment's update before closing the activity.
 */
package com.fenmelor.pic.update;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.fenmelor.axum2.R;

import app.session.SessionActivity;

@SuppressLint("NewApi")
public class UpdateActivity extends SessionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        // Runs only on first creation, because after recreation the fragment manager restores the
        // earlier fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, UpdateFragment.Companion.newInstance(), "update");
            transaction.addToBackStack(null).commit();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        ((UpdateFragment)getSupportFragmentManager().getFragments().get(0)).cancelUpdate();
        finish();
        return true;
    }

}
