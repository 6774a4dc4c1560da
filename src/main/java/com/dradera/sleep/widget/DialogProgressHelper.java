/*
 * Shows one loading dialog at a time. showProgressDialog dismisses any current dialog before it
 * shows a new one on the given activity, and dismissProgressDialog closes the dialog and drops the
 * reference.
 */
package com.dradera.sleep.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载框
 */
public class DialogProgressHelper {

    private static DialogProgressHelper instance;
    private ProgressDialog progressDialog;

    /**
     * Every caller gets the same instance, and so the same current dialog.
     */
    public static DialogProgressHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DialogProgressHelper();
        }
        return instance;
    }

    public void showProgressDialog(Activity activity) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        progressDialog = null;
    }
}
