package com.garnevex.topup.screens;

import com.garnevex.topup.adapters.MobileGatewayAdapter;
import com.garnevex.topup.model.MobileGateway;

// SKELETON: completed in the list screens issue.
public class AddBalanceActivity extends ListScreen implements MobileGatewayAdapter.OnGatewayOneMethod {
    @Override
    public void onGatewayClick(MobileGateway model) {
    }
}
