/*
 * Shows the home-screen fragment layout directly as this activity's content, with no further
 * setup.
 */
package com.rallalia.struqtur.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalia.struqtur.R;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_screen);
    }
}
