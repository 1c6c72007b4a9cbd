package com.rallalia.struqtur.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.ui.fragment.FragmentSettings;

/**
 * Language choice of the settings screen. The choice is stored as pref_language (1 Svenska,
 * 2 Polski, 3 English) and, when it changed, FragmentSettings reloads the screen in it.
 */
public class AlertLanguageDialog extends DialogFragment {

    private static final String[] LANGUAGES = {"Svenska", "Polski", "English"};

    private FragmentSettings fragmentSettings;
    private Activity activity;

    /**
     * DialogFragment needs this constructor to recreate the dialog. A recreated dialog has no
     * FragmentSettings, so a choice is stored but the screen is not reloaded.
     */
    public AlertLanguageDialog() {
    }

    public AlertLanguageDialog(FragmentSettings fragmentSettings) {
        this.fragmentSettings = fragmentSettings;
    }

    /**
     * This is optional; without it the dialog is built on the activity it is attached to.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Positions 0, 1 and 2 are the languages 1, 2 and 3; an unset value counts as Svenska.
        final int current = Math.max(StruqturApp.preferenceData.getIntValueFromKey("pref_language"), 1);
        return new AlertDialog.Builder(activity != null ? activity : getActivity())
                .setTitle(R.string.label_language)
                .setSingleChoiceItems(LANGUAGES, current - 1, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the current language again only closes the dialog.
                    if (which + 1 != current) {
                        StruqturApp.preferenceData.setIntValue("pref_language", which + 1);
                        if (fragmentSettings != null)
                            fragmentSettings.refreshActivity();
                    }
                })
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
