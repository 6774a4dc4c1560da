/*
 * Lazily created singleton that shows toasts with a Context set by init, which must run before
 * either showMessage call.
 */
package com.dradera.sleep.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * TXToastUtil工具类
 */
public class TXToastUtil {

    private Context context;
    private static TXToastUtil instance;

    private TXToastUtil() {

    }

    public static TXToastUtil getInstatnce() {
        if (instance == null) {
            instance = new TXToastUtil();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Resource-id messages stay up with LENGTH_LONG, while plain strings use LENGTH_SHORT.
     */
    public void showMessage(int sourceId) {

        Toast.makeText(context, sourceId, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
