package com.ralrinor.polytechanicexam.branch.electronic.textbook;

import com.ralrinor.polytechanicexam.branch.electronic.notes.NotesSemesterActivity;

/**
 * The semesters of the text books.
 */
public class TBookSemesterActivity extends NotesSemesterActivity {
}
