/*
 * Drives the app as a user would through Screen: launch MainActivity, tap a tile of the branch
 * grid, then tap through a branch screen, a semester list and a file list. At each step it checks
 * the texts shown, the class each tap starts and the extras it carries. Everything runs against
 * the test database, and each loading dialog is checked to have opened and then closed.
 */
package com.ralrinor.polytechanicexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.ralrinor.polytechanicexam.board.BoardActivity;
import com.ralrinor.polytechanicexam.branch.electronic.ComputerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** From MainActivity through the branch grid, the board, the branch screens and the lists, on stubs/database.json. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Prefix that turns package-relative names such as civil.qpaper.pdfwebview into full class
     * names.
     */
    private static final String APP = "com.ralrinor.polytechanicexam.branch.";
    /**
     * Kept in grid order, so BRANCHES[i] is the branch whose tile sits at position i.
     */
    private static final String[] BRANCHES = {"computer", "civil", "electrical", "electronic"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The grid and the branch screens share the list id ClassRecyler; here it names the grid
     * inside MainActivity's fragment.
     */
    private static Activity branch(int position) throws Exception {
        return Screen.open(Screen.tap(main(), R.id.ClassRecyler, position, 0));
    }

    /**
     * Both checks are needed, because a dialog that never appeared is also not showing.
     */
    private static void assertShownThenClosed(ProgressDialog dialog) {
        assertTrue(ShadowDialog.getShownDialogs().contains(dialog));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachBranchTileOpensItsScreenWhichListsItsTilesAndRoutesEachByPosition() throws Exception {
        String[] routes = {"qpaper.SemesterActivity", "syllabus.SyllabusActivity", "notes.NotesSemesterActivity",
                "textbook.TBookSemesterActivity"};
        String[] nodes = {"Qpaper", "Syllabus", "Notes", "Tbook"};
        for (int position = 0; position < 4; position++) {
            String name = BRANCHES[position];
            Activity screen = branch(position);
            assertEquals(APP + name + ".ComputerActivity", screen.getClass().getName());
            List<String> texts = Screen.texts(screen);
            assertEquals(Arrays.asList("Question Papers", "Syllabus", "Notes", "Text Books"), texts.subList(0, 4));
            // Civil has its own static dialog, while computer and electrical inherit the
            // electronic screen's field.
            assertShownThenClosed(name.equals("civil") ? com.ralrinor.polytechanicexam.branch.civil.ComputerActivity.loadingDialog
                    : ComputerActivity.loadingDialog);
            for (int tile = 0; tile < 4; tile++) {
                Intent route = Screen.tap(screen, R.id.ClassRecyler, tile, 0);
                // Civil tiles start the civil subclasses and every other branch starts the
                // electronic classes. The semId extra joins the branch and the node, so computer
                // and Qpaper give computerQpaper.
                assertEquals(APP + (name.equals("civil") ? "civil." : "electronic.") + routes[tile], route.getComponent().getClassName());
                assertEquals(name + nodes[tile], route.getStringExtra("semId"));
            }
        }
    }

    @Test
    public void aBranchNodeWithNoChildrenShowsNoTilesAndClosesTheDialog() throws Exception {
        File empty = folder.newFile("empty.json");
        // Points the database.json property at a file where the electrical node exists but has no
        // children. The finally block restores the old setting so later tests see the full data.
        Files.write(empty.toPath(), "{\"electrical\": {}}".getBytes());
        String database = System.getProperty("database.json");
        System.setProperty("database.json", empty.getPath());
        try {
            Activity screen = branch(2);
            // Only one text is left on screen, so no tile row was drawn, yet the adaptor still
            // reported its data and closed the dialog.
            assertEquals(1, Screen.texts(screen).size());
            assertShownThenClosed(ComputerActivity.loadingDialog);
        } finally {
            System.setProperty("database.json", database);
        }
    }

    @Test
    public void theMenuOpensTheExamBoardWhichListsTheNotices() {
        Activity main = main();
        shadowOf(main).clickMenuItem(MainActivity.MENU_BOARD);
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Semester exam timetable published",
                "Results of the winter exams announced")));
        // The grid's text is gone, which shows the board replaced the grid rather than stacking on
        // top of it.
        assertFalse(texts.contains("COMPUTER SCIENCE"));
        assertShownThenClosed(BoardActivity.pb);
    }

    @Test
    public void aSemesterListOpensTheFilesOfTheTappedSemesterWhoseButtonOpensThePdfScreen() throws Exception {
        Activity semesters = Screen.open(Screen.tap(branch(0), R.id.ClassRecyler, 2, 0));
        assertTrue(Screen.texts(semesters).contains("Computer semester 1"));
        Intent files = Screen.tap(semesters, R.id.boardPage, 0, 0);
        assertEquals(APP + "electronic.qpaper.QPaperActivity", files.getComponent().getClassName());
        // Taps the first semester. Its extras name the node computerFiles and its child notes,
        // which QPaperActivity reads.
        assertEquals("notes", files.getStringExtra("qpaper"));
        assertEquals("computerFiles", files.getStringExtra("semId"));
        assertPdfScreen(Screen.open(files), "Computer notes", "https://files.example/computer/notes.pdf");
    }

    @Test
    public void theSyllabusListsTheFilesRightUnderItsNode() throws Exception {
        // Civil tile 1 is the syllabus, whose file list opens with no semester step in between.
        Activity syllabus = Screen.open(Screen.tap(branch(1), R.id.ClassRecyler, 1, 0));
        assertPdfScreen(syllabus, "Civil syllabus", "https://files.example/civil/syllabus.pdf");
    }

    private static void assertPdfScreen(Activity files, String filename, String fileUrl) {
        assertTrue(Screen.texts(files).contains(filename));
        // Taps the row's qpaperButton rather than the row itself; every branch's file rows open
        // the civil pdfwebview class.
        Intent pdf = Screen.tap(files, R.id.boardPage, 0, R.id.qpaperButton);
        assertEquals(APP + "civil.qpaper.pdfwebview", pdf.getComponent().getClassName());
        assertEquals(filename, pdf.getStringExtra("filename"));
        assertEquals(fileUrl, pdf.getStringExtra("fileUrl"));
    }
}
