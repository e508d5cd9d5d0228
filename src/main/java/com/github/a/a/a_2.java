package com.github.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class a_2 {
    public a_2(Context context) {}
    public a_2 a(com.github.a.a.a.b_2 display) { return this; }
    public a_2 a(com.github.a.a.a.d source) { return this; }
    public a_2 a(String s) { return this; }
    public a_2 b(String s) { return this; }
    public a_2 c(String s) { return this; }
    public a_2 d(String s) { return this; }
    public a_2 e(String s) { return this; }
    public a_2 f(String s) { return this; }
    public a_2 g(String s) { return this; }
    public a_2 a(DialogInterface.OnClickListener l) { return this; }
    public a_2 b(DialogInterface.OnClickListener l) { return this; }
    public a_2 c(DialogInterface.OnClickListener l) { return this; }
    public a_2 a(int icon) { return this; }
    public a_2 a(Boolean b) { return this; }
    public void a() {}
}
