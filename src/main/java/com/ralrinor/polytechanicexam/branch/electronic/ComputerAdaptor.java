/*
 * Binds database-backed items to grid tiles that show a name and an image loaded with Glide, and
 * routes a tap by the tile's position to one of four semester screens, passing the item's semId.
 * FirebaseRecyclerAdapter supplies the model for each position, and onDataChanged closes
 * ComputerActivity's shared static loading dialog once data has arrived.
 */
package com.ralrinor.polytechanicexam.branch.electronic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.ralrinor.polytechanicexam.branch.electronic.notes.NotesSemesterActivity;
import com.ralrinor.polytechanicexam.branch.electronic.qpaper.SemesterActivity;
import com.ralrinor.polytechanicexam.branch.electronic.syllabus.SyllabusActivity;
import com.ralrinor.polytechanicexam.branch.electronic.textbook.TBookSemesterActivity;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.List;

public class ComputerAdaptor extends FirebaseRecyclerAdapter<ComputerModel, ComputerAdaptor.myViewHolder> {


    public ComputerAdaptor(@NonNull FirebaseRecyclerOptions<ComputerModel> options) {
        super(options);
    }

    public List<ComputerModel> mClass;
    @Override
    protected void onBindViewHolder(@NonNull ComputerAdaptor.myViewHolder holder, int position, @NonNull final ComputerModel model) {

        holder.title.setText(model.getName());
        // Glide loads the image from the model's URL asynchronously into the tile.
        Glide.with(holder.itemView.getContext())
                .load(model.getUrl())
                .into(holder.imageView);

        // The listener is set on each bind and captures that bind's model, while the destination
        // comes from the holder's current position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Position picks the screen: for example the tile at position 2 opens
                // NotesSemesterActivity with that tile's semId.
                switch (holder.getAdapterPosition()) {
                    // NO_POSITION (-1) comes when a tile is tapped while the list is being
                    // re-laid out; that tap opens nothing.
                    case RecyclerView.NO_POSITION:
                        return;
                    case 0:
                        intent = new Intent(holder.itemView.getContext(), SemesterActivity.class);
                        intent.putExtra("semId", model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case 1:
                        intent = new Intent(holder.itemView.getContext(), SyllabusActivity.class);
                        intent.putExtra("semId", model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case 2:
                        intent = new Intent(holder.itemView.getContext(), NotesSemesterActivity.class);
                        intent.putExtra("semId", model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    // Covers position 3 and beyond.
                    default:
                        intent = new Intent(holder.itemView.getContext(), TBookSemesterActivity.class);
                        intent.putExtra("semId", model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                }


                // Started from the tile's context; each branch sets FLAG_ACTIVITY_NEW_TASK on the
                // intent beforehand.
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }
    /**
     * FirebaseUI calls this after each full batch of data; the null check covers the case where
     * the static dialog was never created.
     */
    @Override
    public void onDataChanged() {
        if (ComputerActivity.loadingDialog!=null&&ComputerActivity.loadingDialog.isShowing()){
            ComputerActivity.loadingDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_grid,parent,false);
        return new myViewHolder(v);
    }

    /**
     * Caches the title and image views of one tile so binding avoids repeated lookups.
     */
    public static class myViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private ImageView imageView;
        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.classGridText);
            imageView = itemView.findViewById(R.id.classGridImage);
        }

    }
}
