/*
 * Binds OpenUDID_service through its action intent and calls it over the raw Binder. The reply
 * must echo the int that was sent and then give the same id that OpenUDID_manager reports.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.dradera.sleep.service.OpenUDID.OpenUDID_manager;
import com.dradera.sleep.service.OpenUDID.OpenUDID_service;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OpenUDIDServiceTest extends AppTestBase {

    @Test
    public void answersEchoedIntAndStoredId() throws Exception {
        IBinder binder = Robolectric.buildService(OpenUDID_service.class).create().get()
                .onBind(new Intent("org.OpenUDID.GETUDID"));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInt(4711);
        // The parcel must be rewound after writing so the service reads the int from the start;
        // the reply is rewound the same way before it is read.
        data.setDataPosition(0);
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals(4711, reply.readInt());
        assertNotNull(OpenUDID_manager.getOpenUDID());
        assertEquals(OpenUDID_manager.getOpenUDID(), reply.readString());
    }
}
