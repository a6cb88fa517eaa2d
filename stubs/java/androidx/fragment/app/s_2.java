package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment under the short name the app uses: the platform fragment with
 * the short hooks the app overrides (u creates the view, z resumes, v destroys the view).
 */
public class s_2 extends Fragment {
    /** Set by each hook, as the library's super-call check expects. */
    public boolean K;

    public final void L(Intent intent) {
        startActivity(intent);
    }

    public final Context H() {
        return getContext();
    }

    public final Context i() {
        return getContext();
    }

    public final boolean n() {
        return isAdded();
    }

    public final Activity g() {
        return getActivity();
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void z() {
        K = true;
    }

    public void v() {
        K = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        z();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        v();
    }
}
