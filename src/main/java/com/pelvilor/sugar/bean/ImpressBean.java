package com.pelvilor.sugar.bean;

/**
 * An impression users give each other (a word with its colour), how often it was given, and
 * whether the user picked it.
 */
public class ImpressBean {

    private int id;
    private String name;
    private String colour;
    private int nums;
    private int isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
