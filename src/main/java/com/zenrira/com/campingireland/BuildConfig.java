package com.zenrira.com.campingireland;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
