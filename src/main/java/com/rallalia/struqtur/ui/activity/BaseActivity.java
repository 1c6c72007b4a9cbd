/*
 * Base for the app's activities. It logs each lifecycle callback under a tag that names it. It
 * also wraps the base context with the saved language so resources resolve in that language, and
 * offers reloadActivity to restart the current screen without animation.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.language.LanguageContextWrapper;
import com.rallalia.struqtur.utility.Utility;

public class BaseActivity extends AppCompatActivity implements KeyInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ON CREATE ACTIVITY", "ON CREATE CALL");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("ON START ACTIVITY", "ON START CALL");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("ON RESUME ACTIVITY", "ON RESUME CALL");
    }

    @Override
    protected void onRestart() {
        Log.d("ON RESTART ACTIVITY", "ON RESTART CALL");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.d("ON PAUSE ACTIVITY", "ON PAUSE");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d("ON STOP ACTIVITY", "ON STOP");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("ON DESTROY ACTIVITY", "ON DESTROY");
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every subclass resolves its resources through
        // the language-wrapped context.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, Utility.getLanguageString()));
    }

    /**
     * Finishes and restarts the same intent; the new instance reads Utility.getLanguageString
     * again in attachBaseContext, so a changed language takes effect.
     */
    public void reloadActivity() {
        Intent intent = getIntent();
        // Zero animations around finish, together with FLAG_ACTIVITY_NO_ANIMATION on the restart,
        // make the reload visually instant.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

}
