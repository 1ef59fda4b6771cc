/*
 * Read-only pair of lists, in the same element types that EditInfoBean parcels, so they can be
 * copied into a form object directly.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/user/masterInfo data: the occupation list and the store list offered at registration.
 */
public class MasterInfoBean {
    private List<OccupationsBean> occupations;
    private List<StoresBean> stores;

    public List<OccupationsBean> getOccupations() {
        return occupations;
    }

    public List<StoresBean> getStores() {
        return stores;
    }
}
