/*
 * Base for objects that persist themselves. load and save pass this object to the EditorStorager
 * for the stored context, which reads it in or writes it out.
 */
package com.dradera.sleep.storage;

import android.content.Context;

/*
 * 存储对象的基类, TAG作为文件名和键
 */
public abstract class BasicStorage implements IStorage {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    public BasicStorage(Context context) {
        mContext = context;
    }

    public void load() {
        EditorStorager.getInstance(mContext).loadStorage(this);
    }

    public void save() {
        EditorStorager.getInstance(mContext).updateStorage(this);
    }
}
