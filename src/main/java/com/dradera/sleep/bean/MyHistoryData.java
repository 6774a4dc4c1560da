/*
 * Holds a history list: an error code plus result entries, each pairing a book's id, name, image,
 * author and status with one article's id, index, title and duration. There is no logic, so unset
 * fields stay 0 or null.
 */
package com.dradera.sleep.bean;

import java.util.List;

public class MyHistoryData {

    public int errorcode;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public int book_id;
        public String book_name;
        public String book_img;
        public String anchor;
        public String book_author;
        public String play_num;
        public String book_outline;
        public String book_sectcount;
        public String book_status;
        public long article_id;
        public int article_index;
        public long public_time;
        public String article_title;
        public String duration;
        public String parent;
    }
}
