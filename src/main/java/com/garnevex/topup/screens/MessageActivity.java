package com.garnevex.topup.screens;

import android.os.Bundle;

import appcompat.BaseActivity;

/**
 * Placeholder titled by the "name" extra: nothing else of this screen is in the project.
 */
public class MessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
