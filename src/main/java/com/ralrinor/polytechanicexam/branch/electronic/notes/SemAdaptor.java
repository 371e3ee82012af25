/*
 * Shows each semester's name as a list row and, on tap, opens QPaperActivity with the row's
 * qpaperId under "qpaper" and its sId under "semId". FirebaseRecyclerAdapter supplies a
 * SemesterModel for each position, and the holder caches the title view.
 */
package com.ralrinor.polytechanicexam.branch.electronic.notes;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.ralrinor.polytechanicexam.branch.electronic.qpaper.QPaperActivity;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.List;

public class SemAdaptor extends FirebaseRecyclerAdapter<SemesterModel, SemAdaptor.myViewHolder> {

    public SemAdaptor(@NonNull FirebaseRecyclerOptions<SemesterModel> options) {
        super(options);
    }

    public List<SemesterModel> mClass;
    @Override
    protected void onBindViewHolder(@NonNull SemAdaptor.myViewHolder holder, int position, @NonNull final SemesterModel model) {

        // Shows the semester name from the bound model.
        holder.title.setText(model.getSem());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap uses the model captured at the last bind of this row, so it reflects the
                // data current at that bind.
                Intent intent = new Intent(holder.itemView.getContext(), QPaperActivity.class);
                intent.putExtra("qpaper",model.getQpaperId());
                intent.putExtra("semId",model.getsId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sem_item,parent,false);
        return new myViewHolder(v);
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }

    }
}
