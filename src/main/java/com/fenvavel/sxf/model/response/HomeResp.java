/*
 * Models the home page answer: an image base address, two lists of HomeOrangeBean entries, a
 * banner list and a nav list, with small nested beans for the banner and nav items. The Result
 * envelope wraps one HomeResp. Each getter hands back the list reference it holds, so a change a
 * caller makes to a returned list shows in this object. Every list stays null until its setter
 * runs.
 */
package com.fenvavel.sxf.model.response;

import androidx.fragment.app.Fragment;
import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.HomeOrangeBean;
import com.fenvavel.sxf.model.entity.RecommentMechBean;

import java.util.List;

/** Home page (home/index). */
public class HomeResp extends BaseBean {
    /** Envelope of the answer; body is one HomeResp. */
    public static class Result extends BaseObjectBean<HomeResp> {
    }

    /** Base URL of relative image paths. */
    private String http_img;
    /**
     * Holds HomeOrangeBean items, the same type as mech_list, not the empty nested
     * RecommentMechBean declared at the end of this class.
     */
    private List<HomeOrangeBean> recomment_mech;
    private List<HomeOrangeBean> mech_list;
    private List<BannerBean> banner;
    private List<NavBean> nav;

    public String getHttp_img() {
        return http_img;
    }

    public void setHttp_img(String http_img) {
        this.http_img = http_img;
    }

    public List<HomeOrangeBean> getRecomment_mech() {
        return recomment_mech;
    }

    public void setRecomment_mech(List<HomeOrangeBean> recomment_mech) {
        this.recomment_mech = recomment_mech;
    }

    public List<HomeOrangeBean> getMech_list() {
        return mech_list;
    }

    public void setMech_list(List<HomeOrangeBean> mech_list) {
        this.mech_list = mech_list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    /**
     * The nested bean keeps no reference to its enclosing HomeResp, so forming a loadable address
     * from adimg needs http_img passed in from the outer answer.
     */
    public static class BannerBean extends BaseBean {
        /** Relative path. */
        private String adimg;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }
    }

    /**
     * menu_name and result_id are plain Strings with no presence check, so a nav entry without an
     * id gives null from getResult_id().
     */
    public static class NavBean extends BaseBean {
        /** Relative path. */
        private String menu_icon;
        private String menu_name;
        /** Level-1 category id. */
        private String result_id;

        public String getMenu_icon() {
            return menu_icon;
        }

        public void setMenu_icon(String menu_icon) {
            this.menu_icon = menu_icon;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public String getResult_id() {
            return result_id;
        }

        public void setResult_id(String result_id) {
            this.result_id = result_id;
        }
    }

    /** Named by HomeFragment only. */
    public static class RecommentMechBean extends BaseBean {
    }
}
