/*
 * Pairs a text label with a Drawable icon, both given to the constructor and replaceable later
 * through the setters; neither is checked for null.
 */
package com.renvovan.app.bean;

import android.graphics.drawable.Drawable;

public class NavDrawerMenuModel {
    private String header;
    private Drawable headerImg;

    public NavDrawerMenuModel(String header, Drawable headerImg) {
        this.header = header;
        this.headerImg = headerImg;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public Drawable getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(Drawable headerImg) {
        this.headerImg = headerImg;
    }
}
