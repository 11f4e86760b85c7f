package com.talralin.tania.en;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
