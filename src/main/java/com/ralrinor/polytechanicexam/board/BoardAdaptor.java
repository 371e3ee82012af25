/*
 * Each row inflates sem_item, and its holder keeps the title view, so binding only sets the text.
 * The static BoardActivity.pb is the only state this adaptor shares with the board screen.
 */
package com.ralrinor.polytechanicexam.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

/**
 * Lists exam-board notices from a FirebaseUI query, and closes BoardActivity's progress dialog once
 * they have come.
 */
public class BoardAdaptor extends FirebaseRecyclerAdapter<BoardClass, BoardAdaptor.myViewHolder> {

    public BoardAdaptor(@NonNull FirebaseRecyclerOptions<BoardClass> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull BoardAdaptor.myViewHolder holder, int position, @NonNull BoardClass model) {
        holder.title.setText(model.getTitle());
    }

    @Override
    public void onDataChanged() {
        // This runs after every batch of changes, not just the first load. By then pb may be null
        // or already closed, so both checks are needed.
        if (BoardActivity.pb != null && BoardActivity.pb.isShowing()) {
            BoardActivity.pb.dismiss();
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sem_item, parent, false);
        return new myViewHolder(v);
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row, so binding a recycled row does not search the view tree
         * again.
         */
        private TextView title;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }
    }
}
