package com.renvovan.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One custom filter field of filter_data.custom_fields: the key as id, its index (also the picker's
 * request id), its name, the offered values and the chosen value names. Serializable because the
 * list travels in Bundles.
 */
public class LeaveFilterCustomModel implements Serializable {
    private String id;
    private int index;
    private String name;
    /**
     * Values as parsed from the JSON array, so an element may be any JSON type.
     */
    private ArrayList valueList;
    /**
     * Null until the field is opened or cleared.
     */
    private ArrayList<String> selectedList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList getValueList() {
        return valueList;
    }

    public void setValueList(ArrayList valueList) {
        this.valueList = valueList;
    }

    public ArrayList<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(ArrayList<String> selectedList) {
        this.selectedList = selectedList;
    }
}
