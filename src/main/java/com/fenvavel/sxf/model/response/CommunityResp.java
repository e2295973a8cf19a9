/*
 * Holds a list of article rows, each with an id, a title, image paths packed into one string, a
 * display value and a nested MechBean carrying only the organisation name.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Articles of a category or organisation (topic/getLists). */
public class CommunityResp extends BaseBean {
    /** Envelope of the answer; body is one CommunityResp. */
    public static class Result extends BaseObjectBean<CommunityResp> {
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * To show images, the images text must first be parsed as a JSON array; e.g. ["a.png","b.png"]
     * gives two relative paths.
     */
    public static class ListBean extends BaseBean {
        private String id;
        private String title;
        /** A JSON array of relative image paths, sent as one string. */
        private String images;
        private String display;
        /**
         * Null until setMech is called.
         */
        private MechBean mech;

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public MechBean getMech() {
            return mech;
        }

        public void setMech(MechBean mech) {
            this.mech = mech;
        }
    }

    /**
     * Separate from the same-named classes in BillResp and CommunityDetailResp, and holds only
     * name.
     */
    public static class MechBean extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
