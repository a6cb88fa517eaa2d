package com.garnevex.topup.fragments;

public final class HomeDelayedAction implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public HomeDelayedAction(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 and any unknown kind both call hideLoading; kind 1 selects marqueeText so
        // its marquee starts scrolling.
        switch (kind) {

            case 0: {

                fragment.hideLoading();

            }
            break;
            case 1: {

                fragment.marqueeText.setSelected(true);

            }
            break;
            default: {

                fragment.hideLoading();

            }
            break;
        }
    }

}
