/*
 * Read-only holder for a list of recipients, each a title and an image address. Nothing here sets
 * the fields; deserialization alone fills them.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/donation/list data: the donation recipients.
 */
public class DonationListBean {
    /**
     * When the answer carries no list, this stays null rather than becoming an empty list.
     */
    private List<DonationInfoBean> donation_info;

    public List<DonationInfoBean> getDonation_info() {
        return donation_info;
    }

    public static class DonationInfoBean {
        private String title;
        private String image_url;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
