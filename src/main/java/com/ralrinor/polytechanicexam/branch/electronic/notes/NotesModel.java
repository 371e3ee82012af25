package com.ralrinor.polytechanicexam.branch.electronic.notes;

/**
 * Database model for one file, filled by Firebase from the fields filename and fileUrl.
 */
public class NotesModel {

    String filename;
    String fileUrl;

    /**
     * Firebase needs this no-argument constructor to build instances from snapshots.
     */
    public NotesModel() {
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
