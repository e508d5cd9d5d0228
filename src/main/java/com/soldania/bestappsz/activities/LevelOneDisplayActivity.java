package com.soldania.bestappsz.activities;

import android.support.v7.app.c;

public class LevelOneDisplayActivity extends c {
}
