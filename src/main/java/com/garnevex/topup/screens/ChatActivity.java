package com.garnevex.topup.screens;

// SKELETON: completed in the list screens issue.
public class ChatActivity extends ListScreen {
}
