package com.github.a.a.a;

public enum b_2 {
    DIALOG
}
