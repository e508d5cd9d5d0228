package com.github.a.a.a;

public enum d {
    GOOGLE_PLAY
}
