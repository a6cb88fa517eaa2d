/*
 * Hosts the main screens. onCreate records this activity as the static instance, fills the bottom
 * navigation and routes its selections. Home and ExRate swap fragments in R.id.container; Pay and
 * Profile start their own activities. Other classes reach the navigation through getInstance(), as
 * ItemClickListener does to open Pay.
 */
package com.garnevex.topup.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevex.topup.R;
import com.garnevex.topup.screens.PayBill;
import com.garnevex.topup.screens.Profile;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home container: a fragment area above the bottom navigation (Home, Pay, ExRate, Profile).
 */
public class DashboardHost extends AppCompatActivity {
    /**
     * The most recently created dashboard; it is null until onCreate first runs.
     */
    private static DashboardHost instance;

    public BottomNavigationView bottomNavigation;

    public static DashboardHost getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_dashboard);
        bottomNavigation = findViewById(R.id.navigation3);
        bottomNavigation.inflateMenu(R.menu.bottom_navigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.Home) {
                navigateToFragment(new HomeFragment());
            } else if (id == R.id.ExRate) {
                navigateToFragment(new ExchangeRateFragment());
            } else {
                // Pay and Profile are screens of their own; the current tab stays selected.
                startActivity(new Intent(this, id == R.id.Pay ? PayBill.class : Profile.class));
                return false;
            }
            return true;
        });
        // On recreation the fragment manager restores the container itself, and adding Home again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Not put on the back stack, so back from Home leaves the activity.
            getFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    /**
     * Shows the fragment in the container; back returns to the one before.
     */
    public void navigateToFragment(Fragment fragment) {
        // Each call adds a new fragment instance and a back-stack entry.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
