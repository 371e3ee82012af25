package com.ralrinor.polytechanicexam.branch.electronic.syllabus;

import com.ralrinor.polytechanicexam.branch.electronic.qpaper.QPaperActivity;
import com.google.firebase.database.DatabaseReference;

/**
 * Lists the syllabus files, which stand right under the tile's "semId" node.
 */
public class SyllabusActivity extends QPaperActivity {

    @Override
    protected DatabaseReference files(DatabaseReference semester) {
        return semester;
    }
}
