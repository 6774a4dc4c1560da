package com.dradera.sleep.service.OpenUDID;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
  @Override public IBinder onBind(final Intent intent) {
    return new Binder() {
      @Override public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        // open the SharedPreferences file holding the OpenUDID
        final SharedPreferences preferences = getSharedPreferences(OpenUDID_manager.PREFS_NAME, Context.MODE_PRIVATE);

        // echo the incoming integer back, ignore the rest of the request
        reply.writeInt(data.readInt());

        // return the persisted OpenUDID (may be null)
        reply.writeString(preferences.getString(OpenUDID_manager.PREF_KEY, null));
        return true;
      }
    };
  }
}
