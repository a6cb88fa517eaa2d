package com.garnevex.topup.adapters;

import android.content.Context;

import java.util.ArrayList;

// SKELETON: completed in the list screens issue.
public class AdminAdapter {
    public ArrayList items;
    public Context context;
}
