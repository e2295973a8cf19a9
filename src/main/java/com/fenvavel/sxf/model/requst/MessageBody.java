/*
 * Describes one row of the help chat. type selects the kind of row, and the other fields carry the
 * text, a title, the offered questions and a category id.
 */
package com.fenvavel.sxf.model.requst;

import com.fenvavel.sxf.model.response.CustomerQuestionResp;

import java.util.List;

/** A row of the help chat. */
public class MessageBody {
    /** 1 user text, 2 system message with questions, 3 answer (HTML). */
    private int type;
    private String textMessage;
    private String title;
    private List<CustomerQuestionResp.ListBean> listBeans;
    private String categoryId;

    /**
     * Returns 0 when never set, which matches none of the three kinds.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CustomerQuestionResp.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<CustomerQuestionResp.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
