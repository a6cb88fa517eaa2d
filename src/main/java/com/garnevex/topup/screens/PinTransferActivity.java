package com.garnevex.topup.screens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: nothing of this screen's content is in the project; the manifest labels it.
 */
public class PinTransferActivity extends AppCompatActivity {
}
