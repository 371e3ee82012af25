package com.ralrinor.polytechanicexam.branch.civil.textbook;

/**
 * The civil branch's screen, the same as the electronic one.
 */
public class TBookSemesterActivity extends com.ralrinor.polytechanicexam.branch.electronic.textbook.TBookSemesterActivity {
}
