/*
 * Holds one help category in two levels: the category's own id and title, then a list of ListBean
 * question rows, each with its own id and title.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** A help category with its questions (topic/getServiceList). */
public class CustomerQuestionResp extends BaseBean {
    /** Envelope of the answer; body is a list of CustomerQuestionResp. */
    public static class Result extends BaseObjectBean<List<CustomerQuestionResp>> {
    }

    private String id;
    /** Category name. */
    private String title;
    /**
     * Null until setList is called; check before iterating.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each question's id and title share names with the category's id and title above, so take
     * care which level a value is read from.
     */
    public static class ListBean extends BaseBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
