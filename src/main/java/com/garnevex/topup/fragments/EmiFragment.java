package com.garnevex.topup.fragments;

import androidx.fragment.app.s_2;

/**
 * Placeholder: nothing of this screen's content is in the project.
 */
public class EmiFragment extends s_2 {
}
