/*
 * Models one refund: the course it concerns, amount, reason, voucher number, creation time, status
 * text and an introduce text, all but the course held as Strings. The Result envelope carries one
 * of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CourseBean;

/** A refund (refund/apply, refund/getOrderInfo). */
public class RefundApplyResp extends BaseBean {
    /** Envelope of the answer; body is one RefundApplyResp. */
    public static class Result extends BaseObjectBean<RefundApplyResp> {
    }

    /**
     * CourseBean here is the nested class at the end of this file, which shadows the imported
     * entity type within this class. A refund's course therefore holds only a name and an image.
     */
    private CourseBean course;
    /**
     * The amount is text, not a number. Arithmetic on it needs a parse such as new
     * BigDecimal(money), which throws on null or non-numeric text.
     */
    private String money;
    private String reason_txt;
    private String voucher_no;
    private String create_time;
    private String status_txt;
    private String introduce;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReason_txt() {
        return reason_txt;
    }

    public void setReason_txt(String reason_txt) {
        this.reason_txt = reason_txt;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public static class CourseBean extends BaseBean {
        private String name;
        /** Full URL. */
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
