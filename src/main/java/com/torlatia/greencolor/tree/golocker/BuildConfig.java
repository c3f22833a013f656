package com.torlatia.greencolor.tree.golocker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
