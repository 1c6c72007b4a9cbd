package com.chinalwb.are;

/**
 * Stand-in for the OnFeaturedApplied callback of the app's fork of the rich editor
 * (com.chinalwb.are): told when a style has been applied in an AREditor.
 */
public interface OnFeaturedApplied {

    void OnFeaturedApplied();
}
