package com.ralrinor.polytechanicexam.branch.civil.qpaper;

/**
 * The civil branch's screen, the same as the electronic one.
 */
public class SemesterActivity extends com.ralrinor.polytechanicexam.branch.electronic.qpaper.SemesterActivity {
}
