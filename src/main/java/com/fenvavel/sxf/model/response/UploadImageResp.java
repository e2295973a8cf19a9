package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** An uploaded image (_qup/base64Upload). */
public class UploadImageResp extends BaseBean {
    /** Envelope of the answer; body is one UploadImageResp. */
    public static class Result extends BaseObjectBean<UploadImageResp> {
    }

    /** Relative path. */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
