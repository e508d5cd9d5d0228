package com.soldania.bestappsz.fragment;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment {
}
