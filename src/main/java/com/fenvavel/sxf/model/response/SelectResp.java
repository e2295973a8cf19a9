/*
 * Models the search result answer, where mech_list sits one level down inside a ListBean rather
 * than directly on the answer. Reaching it takes getList().getMech_list(), and either step can
 * return null.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.RecommentMechBean;

import java.util.List;

/** Search results (search/keyword). */
public class SelectResp extends BaseBean {
    /** Envelope of the answer; body is one SelectResp. */
    public static class Result extends BaseObjectBean<SelectResp> {
    }

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        /**
         * RecommentMechBean here is the imported entity type, not the empty nested class of
         * HomeResp.
         */
        private List<RecommentMechBean> mech_list;

        public List<RecommentMechBean> getMech_list() {
            return mech_list;
        }

        public void setMech_list(List<RecommentMechBean> mech_list) {
            this.mech_list = mech_list;
        }
    }
}
