/*
 * Plain data holder for one semester row: its display name, question-paper id and semester id,
 * which SemAdaptor reads to label the row and build its tap intent. The empty constructor and the
 * getters and setters let Firebase Realtime Database build it from a snapshot.
 */
package com.ralrinor.polytechanicexam.branch.electronic.notes;

public class SemesterModel {

    String sem;

    public SemesterModel() {
    }

    /**
     * Sets all three fields at once for code that builds a model by hand.
     */
    public SemesterModel(String sem, String qpaperId, String sId) {
        this.sem = sem;
        this.qpaperId = qpaperId;
        this.sId = sId;
    }

    String qpaperId;
    String sId;

    public String getSem() {
        return sem;
    }

    public void setSem(String sem) {
        this.sem = sem;
    }

    public String getQpaperId() {
        return qpaperId;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public void setQpaperId(String qpaperId) {
        this.qpaperId = qpaperId;
    }



}
