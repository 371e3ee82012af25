/*
 * Lists, one per line through SemAdaptor, the semester rows stored under the node named by the
 * intent's semId extra. That extra is the whole query path, so the intent must carry it. In the
 * test data, semId computerNotes lists Computer semester 1, whose row opens the file list.
 * Listening runs only from onStart to onStop, and unlike the branch screens there is no loading
 * dialog.
 */
package com.ralrinor.polytechanicexam.branch.electronic.notes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists the semesters under the tile's "semId" node. The question paper and text book screens are
 * this one.
 */
public class NotesSemesterActivity extends AppCompatActivity {
    SemAdaptor adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        RecyclerView recyclerView = findViewById(R.id.boardPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<SemesterModel> options = new FirebaseRecyclerOptions.Builder<SemesterModel>()
                .setQuery(FirebaseDatabase.getInstance().getReference().child(getIntent().getStringExtra("semId")),
                        SemesterModel.class).build();
        adaptor = new SemAdaptor(options);
        recyclerView.setAdapter(adaptor);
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
