package com.miverex.jjdt.activity;

import android.app.Activity;

// 标题见 AndroidManifest.xml
public class FeedbackActivity extends Activity {
}
