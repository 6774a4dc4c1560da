/*
 * Holds a home index page: a title and outline over a list of sections, each with a title,
 * elite_id and result items of title, type, link, outline and picture.
 */
package com.dradera.sleep.bean;

import java.util.List;

public class HomeIndexBean {

    public String title;
    public String outline;
    public List<ListBean> list;

    public static class ListBean {

        public String title;
        public int elite_id;
        public List<ResultsBean> results;

        public static class ResultsBean {

            public String title;
            public String type;
            public String link;
            public String outline;
            public String pic;
            public int type_id;
        }
    }
}
