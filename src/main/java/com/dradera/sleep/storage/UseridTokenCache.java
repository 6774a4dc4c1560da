/*
 * Saves a single UseridTokenBean as a JSON string under the key TAG in the preferences file that
 * is also named TAG. JsonHelper does the conversion in both directions.
 */
package com.dradera.sleep.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.sleep.bean.UseridTokenBean;

public class UseridTokenCache extends BasicStorage {
    public UseridTokenBean useridTokenBean;//最新的token


    public UseridTokenCache(Context context) {
        super(context);
    }

    /**
     * 获取一个实例
     *
     * @param context
     * @return
     */
    public static UseridTokenCache getUseridTokenCache(Context context) {
        // The factory calls the inherited load() straight after construction, before handing out
        // the instance.
        UseridTokenCache useridTokenCache = new UseridTokenCache(context);
        useridTokenCache.load();
        return useridTokenCache;
    }


    @Override
    public void ser(SharedPreferences pref) {
        // commit() writes synchronously on the calling thread.
        pref.edit().putString(TAG, JsonHelper.toJson(useridTokenBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences pref) {
        // A missing key reads as an empty string, which JsonHelper turns into null, so the bean is
        // null until a token has been saved.
        useridTokenBean = JsonHelper.parseObject(pref.getString(TAG, ""), UseridTokenBean.class);
    }

    @Override
    public void del(SharedPreferences pref) {
        pref.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        // EditorStorager uses this value as the file name, so the file name and the key are the
        // same string.
        return TAG;
    }

    public UseridTokenBean getDataBean() {
        return useridTokenBean;
    }

    public void setDataBean(UseridTokenBean dataBean) {
        this.useridTokenBean = dataBean;
    }
}
