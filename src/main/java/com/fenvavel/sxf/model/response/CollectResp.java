/*
 * CollectResp is itself the envelope, with BodyBean as its body, unlike the sibling responses that
 * nest a Result class; follow_id is an int and reads 0 when unset.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** Answer of user/followAdd: the new follow record. */
public class CollectResp extends BaseObjectBean<CollectResp.BodyBean> {
    public static class BodyBean extends BaseBean {
        private int follow_id;

        public int getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(int follow_id) {
            this.follow_id = follow_id;
        }
    }
}
