/*
 * Holds a reply listing advertisements, each with an image, a title, a type and a target.
 */
package com.talvilor.app.domain.bean.system;

import java.util.List;

public class AdBean {
    private int code;
    private String msg;
    private List<AdItemsBean> adItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AdItemsBean> getAdItems() {
        return adItems;
    }

    /**
     * One advertisement. adType is a string, and nothing in this class maps it to behaviour. Which
     * of adUrl or another action applies is left to the caller.
     */
    public static class AdItemsBean {
        private String imgUrl;
        private String adTitle;
        private String adType;
        private String adUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getAdType() {
            return adType;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }
}
