/*
 * Confirmation dialog for deleting the account. Its positive button sends a delete request for the
 * cached user name, blanks the cached name and password, and replaces the login data with an empty
 * LoginVO. It then notifies the optional listener; the negative button only closes the dialog.
 */
package com.miverex.jjdt.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.miverex.wl.CacheUtils;
import com.miverex.wl.InterfaceManager.LoginInterface;
import com.miverex.wl.common.vo.LoginVO;

/**
 * 注销账号确认
 */
public class DeleteAccountDialog extends AlertDialog {
    private OnConfirmListener listener;

    public DeleteAccountDialog(Context context) {
        super(context);
        setTitle("注销账号");
        setMessage("注销后账号数据将被删除且无法恢复，是否继续？");
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
        setButton(BUTTON_POSITIVE, "注销", (dialog, which) -> {
            // The name is read before the next line blanks it, so these two steps cannot swap.
            LoginInterface.deleteAccount(CacheUtils.getUserPassword().getUserName());
            CacheUtils.setUserNamePassword("", "");
            CacheUtils.setLoginData(new LoginVO());
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
