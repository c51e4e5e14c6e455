/*
 * Holds the store page link, the store search link and the share text, which is sent with the
 * store page link appended.
 */
package com.lanvalor.tigerrunonscreenprank;

/**
 * The store links that the start screen opens and shares.
 */
public final class AppLinks {
    public static final String appUrl = "market://details?id=com.lanvalor.tigerrunonscreenprank";
    public static final String moreAppsUrl = "market://search?q=com.lanvalor";
    public static final String shareMessage = "Play the piano on your phone: ";
}
