package com.ralrinor.exammind;

/**
 * One tile of the branch grid: its name and the drawable shown above it.
 */
public class BranchClass {

    private String title;
    private int image;

    public BranchClass(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
