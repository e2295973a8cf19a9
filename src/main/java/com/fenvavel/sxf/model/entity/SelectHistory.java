package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/** Search history, kept in SP under "history". */
public class SelectHistory extends BaseBean {
    /** Starts empty, so a new history can be shown and added to at once. */
    private List<History> list = new ArrayList<>();

    public List<History> getList() {
        return list;
    }

    public void setList(List<History> list) {
        this.list = list;
    }

    /** Puts keyword first, dropping an older entry with the same text. */
    public void addItem(String keyword) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (keyword.equals(list.get(i).getName())) {
                list.remove(i);
            }
        }
        History history = new History();
        history.setName(keyword);
        list.add(0, history);
    }

    public static class History extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
