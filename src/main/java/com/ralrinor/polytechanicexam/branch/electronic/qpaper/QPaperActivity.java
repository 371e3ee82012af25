/*
 * Lists one semester's files with NotesAdaptor. The query starts at the node named by the semId
 * extra and passes through files(). Here files() steps one level down, to the child named by the
 * qpaper extra, while SyllabusActivity overrides it to return the semester node itself. For
 * example, semId computerFiles with qpaper notes makes the query read computerFiles/notes.
 */
package com.ralrinor.polytechanicexam.branch.electronic.qpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.ralrinor.polytechanicexam.branch.electronic.notes.NotesAdaptor;
import com.ralrinor.polytechanicexam.branch.electronic.notes.NotesModel;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists the files of one semester, under "semId" and then "qpaper". SyllabusActivity is this screen
 * over another node.
 */
public class QPaperActivity extends AppCompatActivity {
    NotesAdaptor adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        RecyclerView recyclerView = findViewById(R.id.boardPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<NotesModel> options = new FirebaseRecyclerOptions.Builder<NotesModel>()
                .setQuery(files(FirebaseDatabase.getInstance().getReference().child(getIntent().getStringExtra("semId"))),
                        NotesModel.class).build();
        adaptor = new NotesAdaptor(options);
        recyclerView.setAdapter(adaptor);
    }

    /**
     * The returned reference becomes the list's only query, built once in onCreate. In this
     * version both extras must be present.
     */
    protected DatabaseReference files(DatabaseReference semester) {
        return semester.child(getIntent().getStringExtra("qpaper"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        adaptor.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adaptor.stopListening();
    }
}
