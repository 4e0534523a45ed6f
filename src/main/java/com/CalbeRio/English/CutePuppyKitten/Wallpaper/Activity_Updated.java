/*
 * Dead-end screen shown when checkVersion finds the installed version is too old: its button
 * delegates to ActivityLinkClickListener, and Back finishes it and sends the task to the
 * background instead of returning to the splash.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ActivityLinkClickListener;

import com.IdeaDesign.CutePuppyKitten.R;

public class Activity_Updated extends AppCompatActivity {
    public Button updateButton;

    @Override
    public void onBackPressed() {
        finish();
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_updated);

        updateButton = (Button) findViewById(R.id.button_updated);
        updateButton.setOnClickListener(new ActivityLinkClickListener(this));
    }
}
