/*
 * Connects objects that implement IStorage to Android SharedPreferences. Each operation opens the
 * private preferences file named by the object's identifier and passes it to the object's own
 * write, read or delete method. The storage object alone decides what goes into that file.
 */
package com.dradera.sleep.storage;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * basic元素存储器
 */
public class EditorStorager {

    /**
     * Used to open preferences files; set once by the constructor and never changed.
     */
    Context mContext = null;

    /**
     *
     * 获取一个store实例
     *
     * @param context
     * @return
     */
    public static EditorStorager getInstance(Context context) {
        // Returns a new wrapper on every call, so nothing is shared between callers except the
        // preferences files themselves.
        return new EditorStorager(context);
    }

    /**
     * 私有化构造函数
     *
     * @param context
     */
    private EditorStorager(Context context) {
        mContext = context;
    }

    /**
     * 加载storage
     *
     * @param storage
     */
    public void loadStorage(IStorage storage) {
        // A null storage or a null identifier makes the call do nothing and raises no error; the
        // same guard appears in the update and delete methods.
        if (storage != null) {
            if (storage.getIdentifer() != null) {
                // The identifier is used directly as the file name, so two storage objects with
                // the same identifier read and write the same file.
                SharedPreferences pref = mContext.getSharedPreferences(storage.getIdentifer(), Context.MODE_PRIVATE);
                storage.unSer(pref);
            }
        }
    }

    /**
     * 更新storage
     *
     * @param storage
     */
    public void updateStorage(IStorage storage) {
        if (storage != null) {
            if (storage.getIdentifer() != null) {
                SharedPreferences pref = mContext.getSharedPreferences(storage.getIdentifer(), Context.MODE_PRIVATE);
                storage.ser(pref);
            }
        }
    }

    /**
     * 删除一个storage
     *
     * @param storage
     */
    public void deleteStroage(IStorage storage) {
        if (storage != null) {
            if (storage.getIdentifer() != null) {
                SharedPreferences pref = mContext.getSharedPreferences(storage.getIdentifer(), Context.MODE_PRIVATE);
                storage.del(pref);
            }
        }
    }


    public void clear() {

    }
}
