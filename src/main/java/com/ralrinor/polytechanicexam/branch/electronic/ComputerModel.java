package com.ralrinor.polytechanicexam.branch.electronic;

/**
 * Database model for one tile of a branch screen, filled by Firebase from the fields name, url and
 * semId.
 */
public class ComputerModel {

    String name;
    String url;
    String semId;

    /**
     * Firebase needs this no-argument constructor to build instances from snapshots.
     */
    public ComputerModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSemId() {
        return semId;
    }

    public void setSemId(String semId) {
        this.semId = semId;
    }
}
