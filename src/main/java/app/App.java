/*
 * Records the running Application in a static field when the host calls onCreate, so any class can
 * reach it and its application Context through getInstance, and gathers one log string that many
 * threads append to.
 */
package app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: the host creates it first, and it keeps itself as the instance the
 * other classes reach through getInstance().
 */
public class App extends Application {
    public static App instance;
    public Context context;
    /** Requests, replies and failures that HttpUtil logs, one a line. */
    public String logText = "";

    /** Appends to logText; the network threads call it at the same time. */
    public synchronized void appendLog(String text) {
        logText += text;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
        context = getApplicationContext();
    }
}
