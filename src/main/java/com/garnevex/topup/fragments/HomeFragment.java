/*
 * Shows the home dashboard. onCreateView() binds the views, wires the tap targets and builds the
 * endpoint URL from the native data() string. Every onResume() then calls fetchHome(), which sends
 * an authorized GET and, when the response status is true, fills the profile line, balance labels,
 * banner slider, link URLs, exchange rate pager and mobile banking grid. The response handler and
 * the click listeners share public fields: URLs stored by fetchHome() are read only when a view is
 * tapped, and the two lists are cleared and refilled in place before their adapters are notified.
 * fetchHome() relies on the views, preferences and request queue that onCreateView() creates, so
 * it must run after that method.
 */
package com.garnevex.topup.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.garnevex.topup.R;
import com.garnevex.topup.adapters.ExchangeAdapter;
import com.garnevex.topup.adapters.HomeMobileBankingAdapter;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.model.ExchangeRates;
import com.garnevex.topup.model.MBankingModel;
import com.garnevex.topup.utils.Base;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home dashboard screen. Each onResume() call fetches the home payload again and refills the profile
 * line, balances, banners, link targets, exchange rates and mobile banking list from it.
 */
public class HomeFragment extends Fragment {


    /**
     * Supplies the Bearer token for each request and the editor that stores user_id. It is created
     * in onCreateView(), so getHeaders() and the response handler depend on that method having
     * run.
     */
    public SharedPreferenceManager preferences;
    public com.garnevex.topup.extras.Loading loading;
    public SwipeRefreshLayout swipeRefresh;
    public ResponseMsg responseMsg;
    public LinearLayout
            buyingLayout, sellingLayout, userSessionLayout, paymentLayout, tutorialLayout, exchangeRateLayout,
            quickBalanceLayout, postpaidLayout, addBarLayout, walletLayout, numberTransferLayout, emiLayout,
            apsLayout, flightLayout, userChangeLayout, liveTvLayout;
    public CardView cardOne, cardTwo;
    public TextView marqueeText, balanceText, nameText, phoneText,secondaryBalanceText,countryText;
    public CircleImageView profileImage;
    public ImageSlider imageSlider;
    public RecyclerView recyclerView;
    public ArrayList<SlideModel> banners;
    public String tutorialUrl, noticeUrl, newsUrl, liveTvUrl;
    public String youtubeChannel;
    public String rateNoticeUrl;
    public Animation flipUpAnimation, flipDownAnimation, saleSlideUpAnimation, saleSlideDownAnimation;
    public ViewPager2 exchangeViewPager;
    public ExchangeAdapter exchangeAdapter;
    public java.util.ArrayList<ExchangeRates> exchangeRates;
    public HomeMobileBankingAdapter homeMobileBankingAdapter;
    public ArrayList<MBankingModel> mobileBankingItems;
    public Handler exchangeHandler;                    // slider auto scroll handler
    public Runnable exchangeRunnable;                  // runnable for slider
    public ViewPager2.OnPageChangeCallback exchangeCallback; // keep reference for removal
    public RequestQueue requestQueue;

    /**
     * Static, so one value is shared by every HomeFragment instance and outlives this one.
     * fetchHome() stores only the whole-number part of the response balance here.
     */
    public static int balance;

    /**
     * These two flags choose, in updateBalanceLabels(), between showing a number and showing a
     * fixed label. onCreateView() resets both to false each time the view is built.
     */
    public boolean hasBalanceValue = false;
    public boolean hasSecondaryBalanceValue = false;
    /**
     * Filled from "secondary_balance" on each successful response, or 0 when that key is absent.
     */
    public double secondaryBalanceValue = 0.0;

    /**
     * Stays at this default until a successful response passes through currencyCode(...), and is
     * used as the prefix of the secondary balance text.
     */
    public String currencyCode = "BDT";

    static {
        // Runs at class load, so the library is loaded before any instance can call data() in onCreateView().
        // Without it that call fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    // colon separated parts from which the home endpoint URL is built
    private native String data();

    /**
     * Resolves a currency code in two stages: a usable API code wins, otherwise the country text
     * is matched against known names and codes, and anything unmatched falls back to BDT. The
     * fragment argument is not read.
     */
    public static String currencyCode(HomeFragment fragment, String apiCurrencyCode, String country) {

        // Whitespace-only text and the literal word "null" in any case count as absent. Any other
        // value is accepted as it stands, so " aed " becomes "AED" and an unknown "xyz" becomes
        // "XYZ".
        if (apiCurrencyCode != null && !apiCurrencyCode.trim().isEmpty()
                && !"null".equalsIgnoreCase(apiCurrencyCode.trim())) {

            return apiCurrencyCode.trim().toUpperCase(Locale.ROOT);
        }

        // Without this check the trim() below would throw on a missing country.
        if (country == null) {

            return "BDT";
        }

        // Normalizes the country before the exact switch match: "United_Arab-Emirates" becomes
        // "united arab emirates" and gives AED, and "Sri-Lanka" becomes "sri lanka" and gives LKR.
        String cleanCountry = country.trim().toLowerCase(Locale.ROOT).replace("_", " ").replace("-", " ");

        // Matching is exact after normalization, so extra words or punctuation miss every case.
        // For example "Saudi Arabia KSA" reaches the default and gives BDT.
        switch (cleanCountry) {

            case "united arab emirates":
            case "united arab emirates (dubai)":
            case "dubai":
            case "uae":
            case "ae":
            case "aed":
            case "emirates":

                return "AED";

            case "united states":
            case "united states of america":
            case "usa":
            case "us":
            case "usd":

                return "USD";

            case "saudi arabia":
            case "saudi":
            case "sa":
            case "sar":

                return "SAR";

            case "kuwait":
            case "kw":
            case "kwd":

                return "KWD";

            case "qatar":
            case "qa":
            case "qar":

                return "QAR";

            case "bahrain":
            case "bh":
            case "bhd":

                return "BHD";

            case "oman":
            case "om":
            case "omr":

                return "OMR";

            case "iraq":
            case "iq":
            case "iqd":

                return "IQD";

            case "singapore":
            case "sg":
            case "sgd":

                return "SGD";

            case "malaysia":
            case "my":
            case "myr":

                return "MYR";

            case "indonesia":
            case "id":
            case "idr":

                return "IDR";

            case "thailand":
            case "th":
            case "thb":

                return "THB";

            case "china":
            case "cn":
            case "cny":

                return "CNY";

            case "eur":
            case "euro":
            case "europe":
            case "eu":

                return "EUR";

            case "united kingdom":
            case "britain":
            case "uk":
            case "gb":
            case "gbp":

                return "GBP";

            case "turkey":
            case "t\u00fcrkiye":
            case "tr":
            case "try":

                return "TRY";

            case "canada":
            case "ca":
            case "cad":

                return "CAD";

            case "australia":
            case "au":
            case "aud":

                return "AUD";

            case "nepal":
            case "np":
            case "npr":

                return "NPR";

            case "india":
            case "in":
            case "inr":

                return "INR";

            case "pakistan":
            case "pk":
            case "pkr":

                return "PKR";

            case "sri lanka":
            case "lk":
            case "lkr":

                return"LKR";

            default:
        }

        // Reached by the default case, so an empty or unknown country gives BDT.
        return "BDT";
    }

    /**
     * Either view may be absent from the layout, so each one is checked separately. When a flag is
     * false its view shows a fixed label instead of a number.
     */
    public final void updateBalanceLabels() {
        if (balanceText != null) {
            if (hasBalanceValue) {
                // For example a balance of 250 gives " 250 " followed by the currency sign escape.
                String text = " " + balance + " \u09f3";
                balanceText.setText(text);
            } else {
                balanceText.setText("মেইন ব্যালেন্স");
            }
        }

        if (secondaryBalanceText != null) {
            if (hasSecondaryBalanceValue) {
                // Locale.US keeps a dot as the decimal separator on every device. With code AED
                // and 1234.5 the text is " AED 1234.50".
                String text = " " + currencyCode + " " + String.format(Locale.US, "%.2f", secondaryBalanceValue);
                secondaryBalanceText.setText(text);
            } else {
                secondaryBalanceText.setText("ব্যাংক ব্যালেন্স");
            }
        }
    }

    public String dataUrl;

    /**
     * If the fragment fails the isAdded() or getContext() check, this only stops any spinner or dialog and
     * returns, so a pull-to-refresh never stays spinning. A missing dataUrl shows a toast instead
     * of sending a request.
     */
    public final void fetchHome(boolean showLoading) {

        if (!isAdded() || getContext() == null) {

            hideLoading();

            return;
        }

        if (dataUrl == null || dataUrl.trim().isEmpty()) {

            hideLoading();
            showToast("\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 URL \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964");

            return;
        }

        // Pull-to-refresh already shows its own spinner, so the loading dialog appears only when
        // the caller asks for it.
        if (showLoading && loading != null) {

            loading.show();
        }

        JsonObjectRequest request = new JsonObjectRequest(

                Request.Method.GET,

                dataUrl,

                null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // getBoolean throws when "status" is missing or not a boolean. That
                            // case goes to the catch below, and the finally block still hides the
                            // spinner after this early return.
                            if (!response.getBoolean("status")) {

                                showToast(response.optString(
                                        "message",
                                        "\u09a4\u09a5\u09cd\u09af \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964"
                                ));

                                return;
                            }

                            Log.i("HomeFragment", response.toString());

                            // Throws when "data" is missing, which is handled by the same catch.
                            JSONObject data = response.getJSONObject("data");

                            // The response arrives some time after the request was sent, so the
                            // attachment check is repeated before any view is touched.
                            if (!isAdded() || HomeFragment.this.getContext() == null) {

                                return;
                            }

                            phoneText.setText(data.optString("phone", ""));

                            // The cast truncates toward zero, so 250.75 becomes 250 and -3.9
                            // becomes -3.
                            balance = (int) data.optDouble("balance", 0);

                            secondaryBalanceValue = data.optDouble("secondary_balance", 0);

                            String country = data.optString("country", "");

                            countryText.setText(country);

                            String apiCurrencyCode = data.optString("currency_code", "");

                            // The currency code must be set before updateBalanceLabels(), which
                            // reads it for the secondary balance text.
                            currencyCode = currencyCode(HomeFragment.this, apiCurrencyCode, country);

                            updateBalanceLabels();

                            String type = data.optString("user_type", "");

                            // Only these four types get a display label. Any other value, such as
                            // "admin", is shown in the name line exactly as sent.
                            if (type.equalsIgnoreCase("user")) {

                                type = "পার্সোনাল";

                            } else if (type.equalsIgnoreCase("retailer")) {

                                type = "এজেন্ট";

                            } else if (type.equalsIgnoreCase("dgm")) {

                                type = "ডিজিএম";

                            } else if (type.equalsIgnoreCase("subAdmin")) {

                                type = "সাব এডমিন";
                            }

                            nameText.setText(

                                    data.optString("name","")
                                            +" | "
                                            +type
                            );

                            String name = data.optString("name", "");

                            // user_id falls back to 0 when the response has no id. apply() writes
                            // to storage in the background, so a read made right after still sees
                            // the new value in memory.
                            SharedPreferences.Editor editor = preferences.editor;

                            editor.putInt("user_id", data.optInt("id", 0));

                            editor.apply();

                            // Called after the name and balances, so a missing image never holds
                            // back the text fields.
                            loadProfileImageFromResponse(HomeFragment.this, data);

                            // The list is cleared first so that repeated resumes do not stack
                            // duplicate banners.
                            banners.clear();

                            Object bannerValue = response.opt("banners");

                            // Banners may arrive as an object whose values are entries or as an
                            // array of entries. Entries without a non-empty "banner" path are
                            // skipped, and any other shape leaves the list empty.
                            if (bannerValue instanceof JSONObject) {

                                JSONObject bannerObj = (JSONObject) bannerValue;

                                Iterator<String> keys = bannerObj.keys();

                                while (keys.hasNext()) {

                                    JSONObject b = bannerObj.optJSONObject(keys.next());

                                    if (b != null) {

                                        String path = b.optString("banner", "");

                                        if (!path.isEmpty()) {

                                            banners.add(
                                                    new SlideModel(path)
                                            );
                                        }
                                    }
                                }

                            } else if (bannerValue instanceof JSONArray) {

                                JSONArray bannerArray = (JSONArray) bannerValue;

                                for (int i = 0; i < bannerArray.length(); i++) {

                                    JSONObject bannerItem = bannerArray.optJSONObject(i);

                                    if (bannerItem != null) {

                                        String path = bannerItem.optString("banner", "");

                                        if (!path.isEmpty()) {

                                            banners.add(

                                                    new SlideModel(path)
                                            );
                                        }
                                    }
                                }
                            }

                            // The slider gets the list even when it is empty, which removes the
                            // banners from the last response.
                            imageSlider.setImageList(banners);

                            // On Android, optString without a default returns an empty string for
                            // a missing key, and the click listeners test for that emptiness.
                            tutorialUrl = response.optString("tutorial");

                            youtubeChannel = response.optString("youtube_channel");

                            noticeUrl = response.optString("notice");

                            newsUrl = response.optString("news");

                            liveTvUrl = response.optString("live_tv");

                            // The listener is replaced on each response. It reads liveTvUrl when
                            // tapped, so it always uses the latest stored value.
                            liveTvLayout.setOnClickListener(

                                    view -> {

                                        if (liveTvUrl == null || liveTvUrl.isEmpty()) {

                                            showToast("লাইভ টিভি URL পাওয়া যায়নি।");

                                            return;
                                        }

                                        new com.garnevex.topup.extras.preview(
                                                requireContext(),
                                                liveTvUrl,
                                                "লাইভ টিভি"
                                        ).openWebView();
                                    }
                            );

                            String rawMarquee = response.optString(
                                    "marquee",
                                    ""
                            );

                            // Strips anything between angle brackets, so "<b>Sale</b> today" is
                            // shown as "Sale today". HTML entities are left as they are.
                            String cleanMarquee = rawMarquee.replaceAll(
                                    "<[^>]*>",
                                    ""
                            );

                            marqueeText.setText(cleanMarquee);

                            rateNoticeUrl = response.optString("rate_notice");

                            JSONArray rates = response.optJSONArray("exchange_rates");

                            // Cleared even when "exchange_rates" is missing, so a response without
                            // rates empties the pager.
                            exchangeRates.clear();

                            if (rates != null) {

                                for (int i = 0; i < rates.length(); i++) {

                                    JSONObject r = rates.optJSONObject(i);

                                    if (r != null) {

                                        int id = r.optInt("id");

                                        String flag = r.optString("flag");

                                        String name_ = r.optString("currency_name");

                                        String rate = r.optString("exchange_rate");

                                        String percent = r.optString("percent_rate");

                                        ExchangeRates exchangeRate = new ExchangeRates();

                                        exchangeRate.flag = flag;

                                        exchangeRate.currencyName = name_;

                                        exchangeRate.exchangeRate = rate;

                                        exchangeRate.percentRate = percent;

                                        exchangeRates.add(exchangeRate);
                                    }
                                }
                            }

                            // The adapter was given this same list in onCreateView(), so it must
                            // be told that the contents changed in place.
                            exchangeAdapter.notifyDataSetChanged();

                            JSONArray mobileBanking = response.optJSONArray("mobile_banking");

                            // Cleared even when "mobile_banking" is missing, so the grid empties
                            // in that case.
                            mobileBankingItems.clear();

                            if (mobileBanking != null) {

                                for (int i = 0; i < mobileBanking.length(); i++) {

                                    JSONObject r = mobileBanking.optJSONObject(i);

                                    if (r != null) {

                                        MBankingModel bankingModel =
                                                new MBankingModel();

                                        bankingModel.id = r.optInt("id");

                                        bankingModel.name = r.optString("name");

                                        bankingModel.logo = r.optString("logo");

                                        mobileBankingItems.add(
                                                bankingModel
                                        );
                                    }
                                }
                            }

                            homeMobileBankingAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {

                            Log.e("HomeFragment", "Unable to parse home response", e);

                            showToast("\u09a4\u09a5\u09cd\u09af \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964");

                        } finally {

                            // The finally block runs on success, on the status-false return, on
                            // the detached return and after a parse error. The spinner and dialog
                            // therefore always close, 100 ms later on the main thread.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    HomeFragment.this::hideLoading,
                                    100
                            );
                        }
                    }
                },

                new HomeErrorHandler(this)
        ) {

            // Volley calls this when the request is sent, so the token is read fresh from
            // preferences for each request.
            @Override
            public final Map<String, String> getHeaders() {

                Map<String, String> map = new HashMap<String, String>();

                map.put(

                        "Authorization",

                        "Bearer " + preferences.getToken()
                );

                return map;
            }
        };

        // Combined with setShouldCache(false), each resume goes to the network rather than using a
        // cached copy.
        request.setShouldCache(false);

        // The fragment may have detached while the request was being built. In that case nothing
        // is queued.
        if (isAdded() && getContext() != null) {

            requestQueue.add(request);

            requestQueue.getCache().clear();
        }
    }

    /**
     * Does nothing when the fragment fails isAdded() or the image view is absent. The image already
     * shown then stays.
     */
    public static void loadProfileImageFromResponse(HomeFragment fragment, JSONObject data) {
        // Returns early when the fragment is not attached, because Glide needs the fragment's
        // context.
        if (!fragment.isAdded() || fragment.profileImage == null) {
            return;
        }

        String imagePath = "";
        String[] imageKeys = new String[]{
                "profile_image",
                "profile_picture",
                "profile_photo",
                "avatar",
                "image",
                "photo",
                "picture"
        };

        // Keys are tried in this order and the first usable value wins. For example, with
        // "profile_image" set to "null" and "avatar" set to a path, the avatar path is loaded.
        for (String key : imageKeys) {
            String value = data.optString(key, "");
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim())) {
                imagePath = value.trim();
                break;
            }
        }

        // When no key gives a usable path, the image already shown is left in place.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Glide.with(fragment.getContext()).load(imagePath).into(fragment.profileImage);
    }

    /**
     * Null or blank messages are dropped, as is anything sent after the fragment has left, since
     * requireContext() needs it attached.
     */
    public final void showToast(String message) {
        if (!isAdded() || getContext() == null || message == null || message.trim().isEmpty()) {
            return;
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both fields can still be null if this runs before onCreateView(), so each one is checked
     * separately.
     */
    public final void hideLoading() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Refetches on every return to this screen, so balances and lists reflect the server after the
     * user comes back from any other screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        fetchHome(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dahboard_home,
                container,
                false
        );
        // The native string must split into exactly three colon-separated parts: the first two go
        // to Base.decode and the third is appended. Any other count leaves dataUrl null, and
        // fetchHome() then shows a toast instead of sending a request.
        String[] parts = data().split(":");
        if (parts.length == 3) {
            this.dataUrl = Base.decode(parts[0], parts[1])+parts[2];
        }
        swipeRefresh    = view.findViewById(R.id.swipeRefresh);
        // fetchHome() clears this spinner through hideLoading() when a request finishes or is
        // skipped.
        swipeRefresh.setOnRefreshListener(
                new HomeErrorHandler(HomeFragment.this)
        );
        marqueeText     = view.findViewById(R.id.marqueeText);
        nameText        = view.findViewById(R.id.nameText);
        phoneText       = view.findViewById(R.id.phoneText);
        countryText     = view.findViewById(R.id.countryText);
        balanceText     = view.findViewById(R.id.balanceText);
        secondaryBalanceText = view.findViewById(R.id.secondaryBalanceText);
        if (balanceText != null) balanceText.setTextSize(14f);
        if (secondaryBalanceText != null) secondaryBalanceText.setTextSize(14);
        profileImage    = view.findViewById(R.id.profileImage);

        cardOne  = view.findViewById(R.id.cardone);
        cardTwo  = view.findViewById(R.id.cardTwo);

        tutorialLayout = view.findViewById(R.id.btPrePaidLL);
        exchangeRateLayout = view.findViewById(R.id.hXRateLL);
        quickBalanceLayout = view.findViewById(R.id.QuickBalAppLL);
        postpaidLayout = view.findViewById(R.id.PostPaidLL);
        addBarLayout = view.findViewById(R.id.AddBarLL);
        walletLayout = view.findViewById(R.id.WalletLL);
        numberTransferLayout = view.findViewById(R.id.NumberShiftLL);
        emiLayout = view.findViewById(R.id.LmntPrimaLL);
        apsLayout = view.findViewById(R.id.ApsLL);
        flightLayout = view.findViewById(R.id.FlightLL);
        userChangeLayout = view.findViewById(R.id.UserCgLL);
        liveTvLayout = view.findViewById(R.id.LiveTvLL);

        buyingLayout = view.findViewById(R.id.BuyingLL);
        paymentLayout = view.findViewById(R.id.PaymentLL);
        sellingLayout = view.findViewById(R.id.SellingLL);
        userSessionLayout = view.findViewById(R.id.UserSessionLL);

        imageSlider     = view.findViewById(R.id.imageSlider);
        exchangeViewPager = view.findViewById(R.id.exchangeViewPager);

        recyclerView = view.findViewById(R.id.recyclerView);

        // The position in this list is the HomeClickListener kind of the view.
        int[] kindViews = {
                R.id.loanRecordsView, R.id.balanceText, R.id.secondaryBalanceText, R.id.accountView,
                R.id.noticeView, R.id.pinTransferView, R.id.payBillView, R.id.bankTransferView,
                R.id.promoView, R.id.loanView, R.id.complainView, R.id.chatView,
                R.id.notificationView, R.id.addBalanceView, R.id.historyView, R.id.companyView,
                R.id.liveTvView, R.id.newsView, R.id.tutorialView
        };
        // The array index is passed as the kind, so reordering or inserting ids changes which
        // action each view triggers. Every id must exist in the layout, or findViewById returns
        // null and this line throws.
        for (int kind = 0; kind < kindViews.length; kind++) {
            view.findViewById(kindViews[kind]).setOnClickListener(new HomeClickListener(kind, this));
        }

        banners     = new ArrayList<>();
        // These objects are created before any fetch can start, since onResume() runs after
        // onCreateView().
        preferences = new SharedPreferenceManager(requireContext());
        loading = new Loading(requireContext());
        responseMsg = new ResponseMsg(requireContext());
        requestQueue = Volley.newRequestQueue(requireContext());

        // A rebuilt view starts from the fixed labels until balance flags are set again.
        hasBalanceValue = false;
        hasSecondaryBalanceValue = false;

        if (isAdded() && balanceText != null) {
            balanceText.setText("মেইন ব্যালেন্স");
        }

        if (isAdded() && secondaryBalanceText != null) {
            secondaryBalanceText.setText("ব্যাংক ব্যালেন্স");
        }

        // Reads noticeUrl when tapped, so before the first successful response it shows a toast
        // instead of opening the board.
        view.findViewById(R.id.btnSendMoney).setOnClickListener(

                view1 -> {

                    if (noticeUrl == null || noticeUrl.isEmpty()) {

                        showToast("নোটিশ URL পাওয়া যায়নি।");

                        return;
                    }

                    new com.garnevex.topup.extras.preview(
                            requireContext(),
                            noticeUrl,
                            "নোটিশ বোর্ড"
                    ).openNoticeBoard();
                }
        );

        // A TextView scrolls a MARQUEE ellipsis only when it is single-line and selected or
        // focused. A repeat limit of -1 makes it repeat without end.
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeText.setSingleLine(true);
        marqueeText.setMarqueeRepeatLimit(-1); // simple infinite scrolling
        marqueeText.setFocusable(true);
        marqueeText.setFocusableInTouchMode(true);
        marqueeText.setHorizontallyScrolling(true);
        // Selection is set after a short delay, once the view has been laid out. Without
        // setSelected(true) the text would stay still.
        marqueeText.postDelayed(
                () -> marqueeText.setSelected(true),
                1000
        );

        // Like the notice button, this reads tutorialUrl at tap time and shows a toast while it is
        // still empty.
        tutorialLayout.setOnClickListener(v -> {

            if (tutorialUrl == null || tutorialUrl.isEmpty()) {

                showToast("ভিডিও টিউটোরিয়াল URL পাওয়া যায়নি।");

                return;
            }

            new com.garnevex.topup.extras.preview(
                    requireContext(),
                    tutorialUrl,
                    "ভিডিও টিউটোরিয়াল"
            ).openWebView();
        });

        // Each of these taps routes through DashboardHost.getInstance(), either by switching the
        // bottom navigation tab or by opening a new fragment.
        paymentLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().bottomNavigation.setSelectedItemId(R.id.Pay)
        );

        exchangeRateLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().bottomNavigation.setSelectedItemId(R.id.ExRate)
        );

        quickBalanceLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new QuickBalanceFragment()
                )
        );

        postpaidLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new PostpaidFragment()
                )
        );

        addBarLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new AddBarFragment()
                )
        );

        walletLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new SavingWalletFragment()
                )
        );

        numberTransferLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new NumberTransferFragment()
                )
        );

        emiLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new EmiFragment()
                )
        );

        apsLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new ApsFragment()
                )
        );

        flightLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new FlightFragment()
                )
        );

        userChangeLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new UserChangeFragment()
                )
        );

        buyingLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new ExchangeRateFragment()
                )
        );

        sellingLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new SellingRateFragment()
                )
        );

        userSessionLayout.setOnClickListener(

                view1 -> DashboardHost.getInstance().navigateToFragment(
                        new UserSessionFragment()
                )
        );

        // The cards are checked for null here, unlike the layouts above, so a layout without them
        // does not throw.
        if (cardOne != null) {

            cardOne.setOnClickListener(

                    v -> DashboardHost.getInstance().bottomNavigation.setSelectedItemId(R.id.Pay)
            );
        }

        if (cardTwo != null) {

            cardTwo.setOnClickListener(

                    view1 -> DashboardHost.getInstance().navigateToFragment(
                            new QuickCashoutFragment()
                    )
            );
        }

        flipUpAnimation =
                AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.slide_flip_up
                );

        flipDownAnimation =
                AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.slide_flip_down
                );

        saleSlideUpAnimation =
                AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.sale_slide_up
                );

        saleSlideDownAnimation =
                AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.sale_slide_down
                );

        // Both flags are false at this point, so this shows the fixed labels.
        updateBalanceLabels();

        exchangeRates = new ArrayList<>();
        exchangeAdapter = new ExchangeAdapter();
        // The adapter keeps this exact list, which fetchHome() later clears and refills before
        // calling notifyDataSetChanged().
        exchangeAdapter.rates = exchangeRates;
        exchangeAdapter.context = requireContext();
        exchangeViewPager.setAdapter(exchangeAdapter);

        // Auto scroll handler
        exchangeHandler = new Handler(Looper.getMainLooper());

        // Each run moves the pager forward one page and then posts itself again 3000 ms later.
        // With 4 rates at page 3, next is 4, which is not below 4, so it wraps to page 0. When the
        // list is empty the run returns without posting again, and the chain stops until
        // onPageSelected starts it once more.
        exchangeRunnable = new Runnable() {
            public void run() {

                // If adapter not ready, stop safely
                if (exchangeAdapter == null || exchangeViewPager == null) return;

                // If no data, do not scroll
                if (exchangeAdapter.rates.size() == 0) return;

                int current = exchangeViewPager.getCurrentItem();
                int next = current + 1;

                // If reached last, go to first safely
                if (next >= exchangeAdapter.rates.size()) {
                    next = 0;
                }

                exchangeViewPager.setCurrentItem(next);

                if (exchangeHandler != null) {
                    exchangeHandler.postDelayed(this, 3000);
                }
            }
        };


        // Reset timer on manual swipe
        exchangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                // Any page change, including a manual swipe, cancels the pending step and restarts
                // the 3000 ms wait. The next automatic move then comes a full interval after the
                // last change.
                if (exchangeHandler == null || exchangeRunnable == null) return;

                exchangeHandler.removeCallbacks(exchangeRunnable);
                exchangeHandler.postDelayed(exchangeRunnable, 3000);
            }
        };
        exchangeViewPager.registerOnPageChangeCallback(exchangeCallback);

        // Starts the first auto-scroll step. onDestroyView() cancels it.
        exchangeHandler.postDelayed(exchangeRunnable, 3000);



        mobileBankingItems = new ArrayList<>();

        // The adapter receives the list that fetchHome() refills, together with a HomeErrorHandler
        // bound to this fragment.
        homeMobileBankingAdapter = new HomeMobileBankingAdapter(requireContext(),mobileBankingItems,new HomeErrorHandler(HomeFragment.this));

        // Mobile banking entries are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        LinearSnapHelper snapHelper = new LinearSnapHelper();

        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(homeMobileBankingAdapter);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Without this the posted runnable would keep moving the pager after the view has been
        // destroyed.
        if (exchangeHandler != null && exchangeRunnable != null) {
            exchangeHandler.removeCallbacks(
                    exchangeRunnable
            );
        }
        // Unregistering stops page changes from posting the runnable again once the view is gone.
        if (exchangeViewPager != null && exchangeCallback != null) {
            exchangeViewPager.unregisterOnPageChangeCallback(exchangeCallback);
        }
        if (marqueeText != null) {
            marqueeText.clearAnimation();
        }

        if (balanceText != null) {
            balanceText.clearAnimation();
        }
        if (requestQueue != null) {
            synchronized (requestQueue.mCurrentRequests) {
                for (Object request : requestQueue.mCurrentRequests) {
                    // pending requests are only walked here, none of them is changed
                }
            }
        }
    }
}
