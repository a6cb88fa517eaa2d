/*
 * Sets the screen title from the "name" string extra of the starting intent; when that extra is
 * absent, getStringExtra yields null and null is passed on.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder titled by the "name" extra: nothing else of this screen is in the project.
 */
public class MessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
