/*
 * Checks a list of runtime permissions, asks the platform only for those not yet granted, and
 * reports one granted or denied outcome to a listener. The constructor casts the fragment to
 * OnRequestPermission, or the activity when the fragment is null, so the host must implement that
 * interface. requestPermission() either starts the platform request through the fragment or
 * activity, or reports granted at once. The host must then pass its own onRequestPermissionsResult
 * call on to this object's method of that name, which turns the results into a single callback.
 */
package com.rallalia.struqtur.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission {

    private Activity             activity                = null;
    private OnRequestPermission  onRequestPermission     = null;
    private Fragment             fragment                = null;

    private List<String>        permissionList           = null;
    private int                 permissionRequestCode    = 0;

    public RequestPermission(Activity activity, Fragment fragment,
                            List<String> permissionList,
                            int permissionRequestCode)
    {
        this.activity = activity;
        this.fragment = fragment;
        this.permissionList = permissionList;
        this.permissionRequestCode = permissionRequestCode;

        // A host that does not implement OnRequestPermission makes this cast throw
        // ClassCastException. When both hosts are null the listener stays null, which is why every
        // callback below is null-checked.
        if(this.fragment != null) {
            // From fragment
            onRequestPermission = (OnRequestPermission) fragment;
        } else {
            // From activity.
            onRequestPermission = (OnRequestPermission) activity;
        }
    }


    public void requestPermission() {
        // Collects only the missing permissions; for example, with [CAMERA, LOCATION] and CAMERA
        // already granted, only LOCATION is requested.
        List<String> permissionListPermission = new ArrayList<>();
        for (String permission : permissionList) {
            if(fragment != null) {
                // Even on the fragment path the check uses the activity as its context, so the
                // activity must be non-null whenever a fragment is given.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionListPermission.add(permission);
                }
            } else {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                {
                    permissionListPermission.add(permission);
                }
            }
        }

        // When nothing is missing, no dialog is shown and the listener hears "granted" straight
        // away with the stored request code.
        if (!permissionListPermission.isEmpty()) { // Request the missing permissions
            String[] newPermissionStr = new String[permissionListPermission.size()];
            newPermissionStr = permissionListPermission.toArray(newPermissionStr);
            if(fragment != null) {
                // Requesting through the fragment sends the result to the fragment's
                // onRequestPermissionsResult rather than the activity's.
                fragment.requestPermissions(newPermissionStr, permissionRequestCode);
            } else {
                activity.requestPermissions(newPermissionStr, permissionRequestCode);

            }
        } else {
            // Called when granted already.
            if (onRequestPermission != null) {
                onRequestPermission.onPermissionGrantedClick(permissionRequestCode);
            }
        }
    }

    /**
     * Reports granted only if the result is non-empty and no entry is PERMISSION_DENIED; an empty
     * result, as when the dialog is cancelled, counts as denied. A non-matching request code is reported as denied
     * with that foreign code.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if(permissionRequestCode == requestCode) {
            // Starts true only for a non-empty result, and any PERMISSION_DENIED entry below
            // clears it.
            boolean allGranted = grantResults.length > 0;
            // grantResults is read at each permissions index, so both arrays must have the same
            // length.
            for(int index = 0; index < permissions.length; index++) {
                if(grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    Utility.log("PermissionsPermission Granted: " + permissions[index]);
                } else if(grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    Utility.log("PermissionsPermission Denied: " + permissions[index]);
                    allGranted = false;
                }
            }

            if (allGranted) {
                if (onRequestPermission != null) {
                    onRequestPermission.onPermissionGrantedClick(requestCode);
                }
            } else {
                if (onRequestPermission != null) {
                    onRequestPermission.onPermissionDeniedClick(requestCode);
                }
            }
        } else {

            if (onRequestPermission != null) {
                onRequestPermission.onPermissionDeniedClick(requestCode);
            }

            Utility.log("Permissionsrequest code not matched.");
        }
    }
}
