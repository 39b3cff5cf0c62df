/*
 * Base for fragments that inflate a layout, bind it by reflection and then run setup hooks.
 * onCreateView inflates the id from getLayoutId and keeps the activity as context. It then calls
 * the static bind(View) of the first type argument to fill binding, and calls onCreated, initView
 * and initData in that order. Permission results go to PermissionUtils, and the helpers build
 * dialogs and start activities from the stored context.
 */
package com.miverex.jjdt.base;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverex.jjdt.util.PermissionUtils;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<B, VM> extends Fragment {
    protected B binding;
    protected View rootView;
    protected Context context;

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
        context = getActivity();
        // 通过泛型参数的 bind(View) 生成 ViewBinding
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // bind is static, so the invoke target is null; the inflated root is its only
            // argument.
            binding = (B) type.getMethod("bind", View.class).invoke(null, rootView);
        } catch (ReflectiveOperationException e) {
            // A missing bind(View) method or a failing call aborts view creation with an unchecked
            // exception.
            throw new RuntimeException(e);
        }
        onCreated(savedInstanceState);
        initView();
        initData();
        return rootView;
    }

    protected void onCreated(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected abstract void initData();

    protected void showConfirmDialog(String title, String message, DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", okListener).setNegativeButton("取消", cancelListener).show();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is ignored; the result goes to whatever callback PermissionUtils is
        // holding at the time.
        PermissionUtils.onRequestPermissionsResult(getActivity(), permissions, grantResults);
    }
}
