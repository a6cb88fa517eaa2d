package com.garnevex.topup.screens;

// SKELETON: completed in the list screens issue.
public class LoanRecordsActivity extends ListScreen {
}
