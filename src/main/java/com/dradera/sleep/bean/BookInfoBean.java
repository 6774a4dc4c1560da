/*
 * Holds a book detail response: an error code and message wrapping one ResultsBean, which carries
 * the book's text fields, counts, prices and a list of article entries. No field has logic or a
 * set default, so any field left unfilled stays 0 or null. The only behaviour is the ordering of
 * article entries by section index, which lets callers sort book_articles into section order.
 */
package com.dradera.sleep.bean;

import java.util.List;

public class BookInfoBean {

    public int errorcode;
    public ResultsBean results;
    public String msg;

    public static class ResultsBean {

        public String book_id;
        public String book_name;
        public String book_cover;
        public String book_outline;
        public String book_status;
        public String total_duration;
        public String article_count_text;
        public String is_free_name;
        public String book_order_type;
        public String article_name;
        public String anchor;
        public int anchor_id;
        public String rmb;
        public String pricetype;
        public String player_bookoutline;
        public int is_pay;
        public List<BookArticlesBean> book_articles;

        public String user_fenbei;
        public String comment_num;
        public String praise_info;
        public int sale_parent;
        public String http_host;
        public String first_tag_name;
        public int first_tag_id;
        public String second_tag_name;
        public int second_tag_id;
        public int is_sale;
        public String organization;
        public long play_history;
        public long play_time;
        public int fav_info;
        /**
         * Typed as Object, so any nested structure is accepted here without its own class; readers
         * must check its runtime type before use.
         */
        public Object anchor_info;
        public Object author_info;
        public String share_num;
        public int article_count;
        public String author;
        public String fenbei;
        public String final_price;
        public String play_num;
        public int ispublic;

        public static class BookArticlesBean implements Comparable<BookArticlesBean>{

            public int fav_info;
            public String play_num;
            public String pay_status;
            public int id;
            public long article_id;
            public String section_title;
            public String duration;
            public String audio;
            public int section_index;
            public long durationtime;
            public long playtime;
            public String filesize;
            public List<?> picture_list;

            /**
             * Orders entries by section_index ascending, e.g. 3 sorts before 5 because
             * Integer.compare(3, 5) is negative. Integer.compare avoids the overflow a subtraction
             * could hit on extreme values, and equal indexes compare as 0, so a stable sort such
             * as Collections.sort keeps their existing order.
             */
            @Override
            public int compareTo(BookArticlesBean o) {
                return Integer.compare(this.section_index, o.section_index);
            }
        }
    }
}
