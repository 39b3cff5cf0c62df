/*
 * Provides a static launcher that starts the VR list screen from the given activity, with no
 * extras.
 */
package com.miverex.jjdt.activity;

import android.app.Activity;
import android.content.Intent;

// 标题见 AndroidManifest.xml
public class VRListActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VRListActivity.class));
    }
}
