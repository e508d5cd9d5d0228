/*
 * Builds a WebView in code as the fragment's whole view, without a layout. It enables JavaScript
 * before loadUrl, so the page's scripts can run from the first load.
 */
package com.soldania.bestappsz.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soldania.bestappsz.config.ApiKeys;

/**
 * Plays the video whose id ApiKeys gives, on its embed page.
 */
public class YouTubePlayerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + ApiKeys.getVideoId());
        return webView;
    }
}
