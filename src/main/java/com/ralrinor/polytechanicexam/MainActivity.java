/*
 * Hosts one screen at a time in the window's content frame, either the branch grid or the exam
 * board, and each fragment shown replaces the one before it. The About page is different: it is a
 * separate activity. The options menu drives every switch, and tests click its items by these
 * three constant ids.
 */
package com.ralrinor.polytechanicexam;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralrinor.polytechanicexam.board.BoardActivity;
import com.ralrinor.polytechanicexam.branch.BranchActivity;

/**
 * The launcher: holds the branch grid or the exam board, switched from the options menu, which also
 * opens the About page.
 */
public class MainActivity extends AppCompatActivity {
    public static final int MENU_BRANCHES = 0;
    public static final int MENU_BOARD = 1;
    public static final int MENU_ABOUT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, the fragment manager restores the fragment already in the content
        // frame. Showing the grid again here would throw that restored screen away.
        if (savedInstanceState == null) {
            show(new BranchActivity());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_BRANCHES, Menu.NONE, "Branches");
        menu.add(Menu.NONE, MENU_BOARD, Menu.NONE, "Exam board");
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, "About");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_BRANCHES:
                show(new BranchActivity());
                return true;
            case MENU_BOARD:
                show(new BoardActivity());
                return true;
            case MENU_ABOUT:
                // About starts as its own activity on top of this one, so Back returns here with
                // the current fragment kept.
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
