/*
 * Runs one home-screen action per click, chosen by an integer fixed when the listener is built,
 * against the HomeFragment passed as target. Most kinds start another screen using the fragment's
 * context. Two kinds toggle a balance label between a fixed caption and the amount, one opens a
 * notice dialog and stores a preference, and three open an external link after checking it is
 * non-empty. Each click reads the fragment's fields at that moment, so values set on the fragment
 * after the listener is built are still used.
 */
package com.garnevex.topup.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.garnevex.topup.screens.AccountActivity;
import com.garnevex.topup.screens.AddBalanceActivity;
import com.garnevex.topup.screens.BankTransfer;
import com.garnevex.topup.screens.ChatActivity;
import com.garnevex.topup.screens.CompanyActivity;
import com.garnevex.topup.screens.Complain;
import com.garnevex.topup.screens.History;
import com.garnevex.topup.screens.LoanActivity;
import com.garnevex.topup.screens.LoanRecordsActivity;
import com.garnevex.topup.screens.NotificationActivity;
import com.garnevex.topup.screens.PayBill;
import com.garnevex.topup.screens.PinTransferActivity;
import com.garnevex.topup.screens.PromoActivity;

import java.util.Locale;

/**
 * Click handler for the home screen; {@code kind} selects the action.
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Every kind expects a HomeFragment here.
     */
    public final Object target;
    /**
     * Fixed at construction, so one listener instance always performs the same action; each
     * clickable view needs its own listener carrying its own kind.
     */
    public final int kind;

    /**
     * The target is kept as a plain Object and cast to HomeFragment only inside onClick. Any other
     * type is accepted here and fails with a ClassCastException on the first click instead.
     */
    public HomeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is never read, so the result depends only on kind and on the fragment's
     * current fields.
     */
    @Override
    public final void onClick(View view) {

        // A new action needs its own case; otherwise it reaches default, the tutorial link.
        switch (kind) {

            case 0: {

                HomeFragment fragment = (HomeFragment) target;

                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this and the other screen-starting cases need an attached fragment.
                fragment.startActivity(new Intent(fragment.requireContext(), LoanRecordsActivity.class));

            }
            break;
            case 1: {

                HomeFragment fragment = (HomeFragment) target;

                // The flag flips only when isAdded() is true and the text view exists; otherwise the
                // click does nothing, so flag and label stay in step.
                if (fragment.hasBalanceValue) {

                    // Both the attachment check and the null check must pass. A detached fragment
                    // or a missing label leaves hasBalanceValue unchanged, so the next click tries
                    // the same direction again.
                    if (fragment.isAdded() && fragment.balanceText != null) {

                        fragment.hasBalanceValue = false;
                        // Replaces the shown amount with a fixed caption string, so the balance
                        // stays hidden until the next click.
                        fragment.balanceText.setText("\u09ae\u09c7\u0987\u09a8 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8");

                    }

                } else {

                    if (fragment.isAdded() && fragment.balanceText != null) {

                        fragment.hasBalanceValue = true;
                        // balance is static, so every HomeFragment shows the same value,
                        // padded with a leading space and followed by a currency sign.
                        fragment.balanceText.setText(" " + HomeFragment.balance + " \u09f3");

                    }

                }

            }
            break;
            case 2: {

                HomeFragment fragment = (HomeFragment) target;

                // Mirrors case 1 but uses the secondary flag, label and value, so the two labels
                // toggle independently of each other.
                if (fragment.hasSecondaryBalanceValue) {

                    if (fragment.isAdded() && fragment.secondaryBalanceText != null) {
                        fragment.hasSecondaryBalanceValue = false;
                        fragment.secondaryBalanceText.setText("\u09ac\u09cd\u09af\u09be\u0982\u0995 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8");

                    }

                } else {

                    if (fragment.isAdded() && fragment.secondaryBalanceText != null) {

                        fragment.hasSecondaryBalanceValue = true;
                        // Locale.US keeps a dot as the decimal separator on any device, and %.2f
                        // always gives two decimals; for example, currencyCode USD with value 12.5
                        // gives " USD 12.50".
                        fragment.secondaryBalanceText.setText(" " + fragment.currencyCode + " " + String.format(Locale.US, "%.2f", fragment.secondaryBalanceValue));

                    }

                }

            }
            break;
            case 3: {

                HomeFragment fragment = (HomeFragment) target;

                // noticeUrl travels to the next screen under the extra key notice; case 13 passes
                // the same value under the same key.
                fragment.startActivity(new Intent(fragment.requireContext(), AccountActivity.class).putExtra("notice", fragment.noticeUrl));

            }
            break;
            case 4: {

                HomeFragment fragment = (HomeFragment) target;

                // The dialog is shown first, then filled with a fixed title and the rateNoticeUrl
                // text, then given its dismiss behaviour.
                fragment.responseMsg.show();
                fragment.responseMsg.setMessages("Notice", fragment.rateNoticeUrl);
                fragment.responseMsg.setDismissAction();
                // apply() writes false under showNoticeDialog in the background without blocking
                // the click; the value is stored as soon as the dialog opens, before the user
                // dismisses it.
                fragment.preferences.editor.putBoolean("showNoticeDialog", false).apply();

            }
            break;
            case 5: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), PinTransferActivity.class));

            }
            break;
            case 6: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), PayBill.class));

            }
            break;
            case 7: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), BankTransfer.class));

            }
            break;
            case 8: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), PromoActivity.class));

            }
            break;
            case 9: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), LoanActivity.class));

            }
            break;
            case 10: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), Complain.class));

            }
            break;
            case 11: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), ChatActivity.class));

            }
            break;
            case 12: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), NotificationActivity.class));

            }
            break;
            case 13: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), AddBalanceActivity.class).putExtra("notice", fragment.noticeUrl));

            }
            break;
            case 14: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), History.class));

            }
            break;
            case 15: {

                HomeFragment fragment = (HomeFragment) target;

                fragment.startActivity(new Intent(fragment.requireContext(), CompanyActivity.class));

            }
            break;
            case 16: {

                HomeFragment fragment = (HomeFragment) target;

                // TextUtils.isEmpty treats null and an empty string alike, so either case shows a
                // toast instead of building a URI.
                if (TextUtils.isEmpty(fragment.liveTvUrl)) {

                    fragment.showToast("Live TV link \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964");

                } else {

                    // No package is set, so the system chooses which installed app handles the
                    // view intent.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.liveTvUrl)));

                }

            }
            break;
            case 17: {

                HomeFragment fragment = (HomeFragment) target;

                if (TextUtils.isEmpty(fragment.newsUrl)) {

                    fragment.showToast("News link \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964");

                } else {

                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.newsUrl)));

                }

            }
            break;
            default: {

                HomeFragment fragment = (HomeFragment) target;

                // The same empty check as the other link cases; only a non-empty channel name
                // builds a URL.
                if (TextUtils.isEmpty(fragment.youtubeChannel)) {

                    fragment.showToast("Tutorial link \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964");

                } else {

                    Uri uri = Uri.parse("https://www.youtube.com/@" + fragment.youtubeChannel);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // Try YouTube app first
                    intent.setPackage("com.google.android.youtube");

                    // The package-bound intent is started only if it resolves; a null getActivity() or no
                    // match falls back to a plain view intent.
                    if (fragment.getActivity() != null && intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {

                        // Starts the intent with the package set, so the app named by that package
                        // handles it.
                        fragment.startActivity(intent);

                    } else {
                        // If app is not installed, open in Browser
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }

                }

            }
            break;
        }

    }

}
