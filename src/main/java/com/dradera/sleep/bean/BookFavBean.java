/*
 * Holds a result code, a message and a fav_status integer, with no logic.
 */
package com.dradera.sleep.bean;

public class BookFavBean {

    public int code;
    public String msg;
    public int fav_status;
}
