/*
 * Holds a book list response: error code, message, total and next_offset counters, and book
 * summaries with id, name, image, outline, section count, status and play count.
 */
package com.dradera.sleep.bean;

import java.util.List;

public class WaterfallBean {

    public int errorcode;
    public int total;
    public int next_offset;
    public String msg;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public int book_id;
        public String book_name;
        public String book_img;
        public String book_outline;
        public int book_sectcount;
        public String book_status;
        public long public_time;
        public String play_num;


    }
}
