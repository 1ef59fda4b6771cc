/*
 * Holds one parsed answer in four private fields. There are getters but no setters or constructor
 * arguments, so a deserializer fills the fields reflectively and they stay fixed afterwards.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/user/check data. When needCheckName is true the member must confirm the card holder's
 * name next; otherwise info, occupations and stores fill the registration form directly.
 */
public class CheckBean {
    /**
     * When the key is missing this stays false, which selects the branch that uses info,
     * occupations and stores directly.
     */
    private boolean needCheckName;
    private UserInfoBean.InfoBean info;
    private List<OccupationsBean> occupations;
    private List<StoresBean> stores;

    public boolean isNeedCheckName() {
        return needCheckName;
    }

    public UserInfoBean.InfoBean getInfo() {
        return info;
    }

    public List<OccupationsBean> getOccupations() {
        return occupations;
    }

    public List<StoresBean> getStores() {
        return stores;
    }
}
