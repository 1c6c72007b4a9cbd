package com.chinalwb.are.styles;

import com.chinalwb.are.OnFeaturedApplied;

/**
 * Stand-in for ARE_Helper of the app's fork of the rich editor (com.chinalwb.are), written from
 * the app's calls: holds the one global OnFeaturedApplied callback, which every AREditor calls
 * after its toolbar has styled the text.
 */
public class ARE_Helper {

    private static OnFeaturedApplied onFeaturedApplied;

    public static void setOnFeaturedApplied(OnFeaturedApplied callback) {
        onFeaturedApplied = callback;
    }

    public static void featureApplied() {
        if (onFeaturedApplied != null) {
            onFeaturedApplied.OnFeaturedApplied();
        }
    }
}
