/*
 * Login dialog built from dialog_login. The button trims the name but not the password and shows a
 * toast when either is empty. On valid input it stores the result of LoginInterface.login, caches
 * the name and password, posts a LoginEvent for subscribers, calls the optional listener, then
 * dismisses itself.
 */
package com.miverex.jjdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.miverex.jjdt.util.ToastUtils;
import com.miverex.wl.CacheUtils;
import com.miverex.wl.InterfaceManager.LoginInterface;
import com.miverex.wl.event.LoginEvent;
import com.yd.vista.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录对话框
 */
public class LoginPromptDialog extends Dialog {
    private OnLoginListener listener;

    public LoginPromptDialog(Context context) {
        super(context);
        setTitle("登录/注册");
        setContentView(R.layout.dialog_login);
        EditText nameView = findViewById(R.id.etName);
        EditText passwordView = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            String userName = nameView.getText().toString().trim();
            // The password is not trimmed, so a password made only of spaces passes the emptiness
            // check.
            String password = passwordView.getText().toString();
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                ToastUtils.showToast("请输入账号和密码");
                return;
            }
            // Caching happens before the event is posted, so a subscriber handling LoginEvent
            // already reads the new name.
            CacheUtils.setLoginData(LoginInterface.login(userName, password));
            CacheUtils.setUserNamePassword(userName, password);
            EventBus.getDefault().post(new LoginEvent());
            if (listener != null) {
                listener.onLogin();
            }
            dismiss();
        });
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    public interface OnLoginListener {
        void onLogin();
    }
}
