package com.garnevex.topup.screens;

// SKELETON: completed in the list screens issue.
public class InstallmentsActivity extends ListScreen {
}
