/*
 * Renders each ComputerModel from the query as a grid cell for the civil branch, showing its name
 * and an image loaded with Glide. A tap launches one of four semester screens. Rows arrive through
 * the options the caller builds. onDataChanged, called by the library after a data update, closes
 * ComputerActivity's static loading dialog once data has arrived.
 */
package com.ralrinor.polytechanicexam.branch.civil;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.ralrinor.polytechanicexam.branch.civil.notes.NotesSemesterActivity;
import com.ralrinor.polytechanicexam.branch.civil.qpaper.SemesterActivity;
import com.ralrinor.polytechanicexam.branch.civil.syllabus.SyllabusActivity;
import com.ralrinor.polytechanicexam.branch.civil.textbook.TBookSemesterActivity;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.List;

public class ComputerAdaptor extends FirebaseRecyclerAdapter<ComputerModel,ComputerAdaptor.myViewHolder> {
    public List<ComputerModel> mClass;

    public ComputerAdaptor(@NonNull FirebaseRecyclerOptions<ComputerModel> options) {
        super(options);
    }

    @Override
    public ComputerAdaptor.myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.class_grid,parent,false);
        return new myViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ComputerAdaptor.myViewHolder holder, int position, @NonNull ComputerModel model) {
        holder.title.setText(model.getName());
        // Glide loads the image off the main thread and binds it into the view; when a holder is
        // recycled, a new into() call on the same view replaces the earlier request.
        Glide.with(holder.itemView.getContext()).load(model.getUrl()).into(holder.imageView);
        // A new listener is set on each bind and replaces the one left by the row this holder
        // showed before. It captures the model of the current bind, so semId comes from the row on
        // screen when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The screen depends on the row position: 0 SemesterActivity, 1 SyllabusActivity,
                // 2 NotesSemesterActivity, and anything else TBookSemesterActivity; -1, when
                // unbound, opens nothing. Row order comes from the query, so this mapping depends
                // on the database's child order. Every route passes the same semId extra.
                switch (holder.getAdapterPosition()) {
                    case RecyclerView.NO_POSITION:
                        return;
                    case 0:
                        intent = new Intent(holder.itemView.getContext(), SemesterActivity.class);
                        intent.putExtra("semId",model.getSemId());
                        // NEW_TASK lets startActivity succeed even when the view's context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case 1:
                        intent = new Intent(holder.itemView.getContext(), SyllabusActivity.class);
                        intent.putExtra("semId",model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case 2:
                        intent = new Intent(holder.itemView.getContext(), NotesSemesterActivity.class);
                        intent.putExtra("semId",model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    default:
                        intent = new Intent(holder.itemView.getContext(), TBookSemesterActivity.class);
                        intent.putExtra("semId",model.getSemId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                }
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onDataChanged() {
        // The static dialog may never have been set, so it is checked for null first; checking
        // isShowing means later data updates make no extra dismiss calls.
        if (ComputerActivity.loadingDialog != null && ComputerActivity.loadingDialog.isShowing()) {
            ComputerActivity.loadingDialog.dismiss();
        }
    }

    public static class myViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView imageView;
        /**
         * The class_grid views are looked up once per holder, so each bind reuses them.
         */
        public myViewHolder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.classGridText);
            imageView=itemView.findViewById(R.id.classGridImage);
        }

    }
}
