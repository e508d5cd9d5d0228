package com.soldania.bestappsz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** The host's part for tests and the start: the stand-in server, and the main looper run until a condition holds. */
public final class AppHost {

    public static AppServer startServer() throws IOException {
        // Retrofit posts its callbacks to the main looper only when it believes it runs on Android.
        System.setProperty("java.vm.name", "Dalvik");
        return AppServer.start();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
