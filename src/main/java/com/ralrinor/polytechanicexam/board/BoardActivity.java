/*
 * Lists the children of the database's "main" node as BoardClass rows in a vertical list, fed live
 * by a FirebaseUI adapter. The adapter is built in onCreateView and listens only between onStart
 * and onStop. The progress dialog is shown and hidden on those same two callbacks.
 */
package com.ralrinor.polytechanicexam.board;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class BoardActivity extends Fragment {
    BoardAdaptor adaptor;
    RecyclerView myrecylerView;
    /**
     * This field is static, so it belongs to the class rather than to any one fragment; each
     * onCreateView replaces it with a new dialog tied to the current activity.
     */
    public static ProgressDialog pb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view=inflater.inflate(R.layout.activity_board,container,false);
        myrecylerView=view.findViewById(R.id.boardPage);
        myrecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //progressBar
        pb = new ProgressDialog(getActivity());
        pb.setTitle("plese wait");
        pb.setMessage("Wait.....");
        FirebaseRecyclerOptions<BoardClass> options=new FirebaseRecyclerOptions.Builder<BoardClass>()
                .setQuery(FirebaseDatabase.getInstance().getReference().child("main"), BoardClass.class).build();
        adaptor=new BoardAdaptor(options);
        myrecylerView.setAdapter(adaptor);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so adaptor is already set here; rows arrive only while
        // the adapter is listening.
        adaptor.startListening();
        pb.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        adaptor.stopListening();
        // Listening stops in onStop, so no updates reach the list while the fragment is not
        // visible, and the dialog is closed with it.
        pb.dismiss();
    }
}
