/*
 * Holds a favourites response: a code, a message and a list of books, each with type, id, name and
 * image.
 */
package com.dradera.sleep.bean;

import java.util.List;

public class UserBookFavBean {

    public int code;
    public String msg;

    public List<ResultBean> result;

    public static class ResultBean {

        public int book_type;
        public int book_id;
        public String book_name;
        public String book_img;
    }
}
