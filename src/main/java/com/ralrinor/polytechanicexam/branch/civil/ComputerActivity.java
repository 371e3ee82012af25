/*
 * Shows the civil tiles in a two-column grid, fed live from the database node civil through
 * ComputerAdaptor. The activity listens only between onStart and onStop and shows its loading
 * dialog for that span. The dialog lives in a static field of this class, separate from the
 * electronic screen's, so the civil adaptor must close this one.
 */
package com.ralrinor.polytechanicexam.branch.civil;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The civil branch screen: the tiles under the database node "civil", two to a row.
 */
public class ComputerActivity extends AppCompatActivity {
    /**
     * Shown in onStart; ComputerAdaptor.onDataChanged dismisses it once the tiles have come.
     */
    public static ProgressDialog loadingDialog;
    ComputerAdaptor adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);
        RecyclerView recyclerView = findViewById(R.id.ClassRecyler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Created anew on every onCreate, so the static field always holds the dialog of the
        // newest instance.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Wait.....");
        FirebaseRecyclerOptions<ComputerModel> options = new FirebaseRecyclerOptions.Builder<ComputerModel>()
                .setQuery(FirebaseDatabase.getInstance().getReference().child("civil"), ComputerModel.class).build();
        adaptor = new ComputerAdaptor(options);
        recyclerView.setAdapter(adaptor);
    }

    @Override
    protected void onStart() {
        super.onStart();
        adaptor.startListening();
        loadingDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adaptor.stopListening();
        loadingDialog.dismiss();
    }
}
