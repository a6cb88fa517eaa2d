package com.garnevex.topup.screens;

import appcompat.BaseActivity;

// SKELETON: completed in the list screens issue.
public class LoanActivity extends BaseActivity {
}
