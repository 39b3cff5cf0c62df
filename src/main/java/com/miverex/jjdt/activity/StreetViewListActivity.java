/*
 * Sets a street-view list screen's window title from the int "type" extra that start() puts in its
 * launch intent.
 */
package com.miverex.jjdt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// 页面内容不在本工程中
public class StreetViewListActivity extends Activity {
    // type: 1 国内街景, 2 全球街景
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, StreetViewListActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, and any value other than 1, not only 2, gives the global
        // title.
        setTitle(getIntent().getIntExtra("type", 1) == 1 ? "国内街景" : "全球街景");
    }
}
