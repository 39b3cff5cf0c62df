/*
 * Opens an agreement page with an int "type" extra, and onCreate picks the window title from that
 * extra.
 */
package com.miverex.jjdt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// 页面内容不在本工程中
public class UserAgreementActivity extends Activity {
    // type: 1 用户协议, 2 隐私政策, 4 个人信息, 5 第三方SDK
    public static void startIntent(Context context, int type) {
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 1);
        // The values 1, 2 and 4 are tested in that order; 3 or any other value falls through to
        // the third-party SDK title, and a missing extra counts as 1.
        setTitle(type == 1 ? "用户协议" : type == 2 ? "隐私政策" : type == 4 ? "个人信息" : "第三方SDK");
    }
}
