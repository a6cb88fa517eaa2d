package com.garnevex.topup.fragments;

import androidx.fragment.app.Fragment;

/**
 * Placeholder: nothing of this screen's content is in the project.
 */
public class AddBarFragment extends Fragment {
}
