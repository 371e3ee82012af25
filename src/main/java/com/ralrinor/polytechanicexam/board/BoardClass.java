package com.ralrinor.polytechanicexam.board;

/**
 * Database model for one exam-board notice, filled by Firebase from the field title.
 */
public class BoardClass {

    String title;

    /**
     * Firebase needs this no-argument constructor to build instances from snapshots.
     */
    public BoardClass() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
