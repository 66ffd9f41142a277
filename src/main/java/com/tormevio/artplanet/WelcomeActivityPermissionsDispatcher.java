package com.tormevio.artplanet;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for phone-state, storage and camera permissions for WelcomeActivity under request code 0
 * and sends the outcome back to it. If all three are already held, onGetPermission runs at once.
 * Otherwise the prompt's answer calls onGetPermission when every permission is granted and
 * showRecordDenied if any is refused.
 */
final class WelcomeActivityPermissionsDispatcher {
  private static final int REQUEST_ONGETPERMISSION = 0;

  private static final String[] PERMISSION_ONGETPERMISSION = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private WelcomeActivityPermissionsDispatcher() {
  }

  static void onGetPermissionWithPermissionCheck(@NonNull WelcomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONGETPERMISSION)) {
      target.onGetPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONGETPERMISSION, REQUEST_ONGETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull WelcomeActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONGETPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onGetPermission();
        } else {

          target.showRecordDenied();

        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }
}
