/*
 * Hosts a MapFragment in the activity's content view, added only on first creation.
 */
package com.miverex.jjdt.activity;

import android.app.Activity;
import android.os.Bundle;

import com.miverex.jjdt.fragment.MapFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored bundle means the fragment comes back on its own, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MapFragment()).commit();
        }
    }
}
