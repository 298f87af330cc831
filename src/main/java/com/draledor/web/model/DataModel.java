/*
 * Holds the text fields of one content row or of one category and exposes them only through
 * getters. There are no setters, so apart from the constructor, values can only come from
 * something that writes fields directly, such as a reflective JSON reader.
 */
package com.draledor.web.model;

/**
 * One row of the sheet's "data" sheet, or one category built from such rows. The JSON keys are
 * the field names.
 */
public class DataModel {
    private String category_title;
    private String category_image;
    private String title;
    private String image;
    private String link;
    private String player_view;
    private String downoad_link;
    private String id;
    private String text;

    /**
     * Builds a category entry: only the two category fields are set, and every other getter
     * returns null for it.
     */
    public DataModel(String category_image, String category_title) {
        this.category_image = category_image;
        this.category_title = category_title;
    }

    public String getCategory_title() {
        return category_title;
    }

    public String getCategory_image() {
        return category_image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPlayer_view() {
        return player_view;
    }

    public String getDownoad_link() {
        return downoad_link;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
