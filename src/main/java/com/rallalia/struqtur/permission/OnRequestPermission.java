/*
 * Receives the granted or denied outcome of a permission request, keyed by its request code.
 */
package com.rallalia.struqtur.permission;

public interface OnRequestPermission {

     void onPermissionGrantedClick(int permissionRequestCode);
     void onPermissionDeniedClick(int permissionRequestCode);
}
