package com.ralrinor.polytechanicexam.branch.civil.notes;

/**
 * The civil branch's screen, the same as the electronic one.
 */
public class NotesSemesterActivity extends com.ralrinor.polytechanicexam.branch.electronic.notes.NotesSemesterActivity {
}
