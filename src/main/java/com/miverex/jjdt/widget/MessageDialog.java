/*
 * Dialog builder whose buttons report to one listener that can be set after construction. The
 * positive button is added in the constructor, while the negative one exists only if
 * setNegativeText is called. OnDialogConfirmListener lets callers implement only onConfirm, with
 * negative clicks ignored.
 */
package com.miverex.jjdt.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示对话框
 */
public class MessageDialog {
    public interface OnDialogActionListener {
        void onPositive();

        void onNegative();
    }

    public interface OnDialogConfirmListener extends OnDialogActionListener {
        void onConfirm();

        @Override
        default void onPositive() {
            onConfirm();
        }

        @Override
        default void onNegative() {
        }
    }

    public static class Builder extends AlertDialog.Builder {
        private OnDialogActionListener listener;

        public Builder(Context context, String title, String message, String positiveText) {
            super(context);
            setTitle(title).setMessage(message).setPositiveButton(positiveText, (dialog, which) -> {
                // The listener is read at click time, so setListener may come after the buttons;
                // with none set, a click only closes the dialog.
                if (listener != null) {
                    listener.onPositive();
                }
            });
        }

        public void setNegativeText(String negativeText) {
            setNegativeButton(negativeText, (dialog, which) -> {
                if (listener != null) {
                    listener.onNegative();
                }
            });
        }

        public void setListener(OnDialogActionListener listener) {
            this.listener = listener;
        }
    }
}
