package com.draledor.web.model;

/**
 * One promo or game tile. The JSON keys are the field names.
 */
public class GameModel {
    private String image_url;
    private String link_url;
    private String open_type;

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getOpen_type() {
        return open_type;
    }
}
