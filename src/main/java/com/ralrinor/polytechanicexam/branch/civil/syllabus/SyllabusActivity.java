package com.ralrinor.polytechanicexam.branch.civil.syllabus;

/**
 * The civil branch's screen, the same as the electronic one.
 */
public class SyllabusActivity extends com.ralrinor.polytechanicexam.branch.electronic.syllabus.SyllabusActivity {
}
