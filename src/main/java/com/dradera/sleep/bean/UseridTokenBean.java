/*
 * Holds the user id and app token parsed from the save-user reply.
 */
package com.dradera.sleep.bean;

public class UseridTokenBean {

    public String userid;
    public String apptoken;

    public String getUserid() {
        return userid;
    }

    public String getApptoken() {
        return apptoken;
    }
}
