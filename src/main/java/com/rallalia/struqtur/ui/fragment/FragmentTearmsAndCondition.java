/*
 * Shows a fixed web page in a WebView and covers the loading with a progress indicator.
 * onCreateView binds the view and calls init. init enables JavaScript and images, installs
 * MyBrowser and a progress-watching chrome client, and then loads the page. MyBrowser keeps every
 * link inside the WebView and opens and closes the indicator around each page load, while the
 * chrome client can close it early.
 */
package com.rallalia.struqtur.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.utility.Utility;

public class FragmentTearmsAndCondition extends BaseFragment {
    protected WebView webViewTerms;


    public FragmentTearmsAndCondition() {
        // Required empty public constructor
    }

    public static FragmentTearmsAndCondition newInstance() {

        Bundle args = new Bundle();

        FragmentTearmsAndCondition fragment = new FragmentTearmsAndCondition();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tearms_condition, container, false);
        // Binding comes before init, because init uses webViewTerms.
        ButterKnife.bind(this, view);
        init();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.tearms_and_condition));
    }

    private void init() {
        webViewTerms.getSettings().setLoadsImagesAutomatically(true);
        webViewTerms.getSettings().setJavaScriptEnabled(true);
        webViewTerms.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewTerms.setWebViewClient(new MyBrowser());
        webViewTerms.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, so the indicator closes once loading passes 80
                // and may disappear before onPageFinished fires.
                if(newProgress > 80){
                    Utility.cancelProgress();
                }
            }
        });
        webViewTerms.loadUrl("https://www.company.example/anvandarvillkor");
    }


    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both checks skip the work once the fragment is detached, because getString and
            // getActivity need a live host.
            if (getContext() != null && getActivity()!= null) {
                super.onPageFinished(view, url);
                Utility.cancelProgress();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (getContext() != null && getActivity()!= null) {
                super.onPageStarted(view, url, favicon);
                // Cancels any indicator left from an earlier page start before showing a new one.
                Utility.cancelProgress();
                Utility.showProgress(getString(R.string.progress_loading),getActivity());
            }
        }
    }
}
