package com.dradera.sleep.storage;

import android.content.SharedPreferences;

// 所有存储的对象挂接此接口
public interface IStorage {
    /**
     * 准备序列化
     *
     * @param pref 序列化的pref文件
     */
    void ser(SharedPreferences pref);

    /**
     * 准备反序列化
     *
     * @param pref 反序列化的pref文件
     */
    void unSer(SharedPreferences pref);

    /**
     * 删除之个存储对象
     *
     * @param pref 删除的pref文件内容
     */
    void del(SharedPreferences pref);

    /**
     * 获取身份证
     *
     * @return
     */
    String getIdentifer();
}
