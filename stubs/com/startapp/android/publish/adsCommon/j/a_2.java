package com.startapp.android.publish.adsCommon.j;

import android.view.View;
import java.util.ArrayList;
import java.util.HashSet;

public class a_2 {
    public void d() {}
    public void e() {}
    public HashSet<String> b() { return new HashSet<>(); }
    public HashSet<String> c() { return new HashSet<>(); }
    public String a(View v) { return null; }
    public ArrayList<String> b(View v) { return null; }
    public int c(View v) { return 0; }
    public void f() {}
}
