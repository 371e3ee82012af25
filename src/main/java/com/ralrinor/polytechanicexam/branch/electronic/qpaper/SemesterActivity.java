package com.ralrinor.polytechanicexam.branch.electronic.qpaper;

import com.ralrinor.polytechanicexam.branch.electronic.notes.NotesSemesterActivity;

/**
 * The semesters of the question papers.
 */
public class SemesterActivity extends NotesSemesterActivity {
}
