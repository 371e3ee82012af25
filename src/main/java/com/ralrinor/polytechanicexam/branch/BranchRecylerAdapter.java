/*
 * Binds each BranchClass to a grid cell's title and image, and opens a branch screen when a cell
 * is tapped. Each holder registers itself as its cell's click listener. It picks the target
 * activity from the cell's adapter position rather than from the item's data, so it depends on the
 * caller's list order.
 */
package com.ralrinor.polytechanicexam.branch;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.exammind.BranchClass;
import com.ralrinor.polytechanicexam.R;
import com.ralrinor.polytechanicexam.branch.electronic.ComputerActivity;

import java.util.ArrayList;
import java.util.List;

public class BranchRecylerAdapter extends RecyclerView.Adapter<BranchRecylerAdapter.myViewHolder> {
    Context mContext;
    /**
     * The constructor discards this empty list and keeps the caller's list instead; a null
     * argument would make getItemCount throw a NullPointerException.
     */
    public List<BranchClass> mClass=new ArrayList<>();

    public BranchRecylerAdapter(Context mContext,List<BranchClass> mClass) {
        this.mContext=mContext;
        this.mClass = mClass;
    }
    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.class_grid,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // Title and image come from the same list entry, so a cell always shows one branch's
        // matching pair.
        holder.title.setText(mClass.get(position).getTitle());
        holder.Image.setImageResource(mClass.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return mClass.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView title;
        private ImageView Image;
        public myViewHolder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.classGridText);
            Image=itemView.findViewById(R.id.classGridImage);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Intent intent;
            // Positions 0, 1 and 2 open the computer, civil and electrical screens. Any other
            // position, including 3 and NO_POSITION (-1) during a change, falls to the default and
            // opens the imported electronic package's screen.
            switch (getAdapterPosition()) {
                case 0:
                    intent = new Intent(itemView.getContext(), com.ralrinor.polytechanicexam.branch.computer.ComputerActivity.class);
                    break;
                case 1:
                    intent = new Intent(itemView.getContext(), com.ralrinor.polytechanicexam.branch.civil.ComputerActivity.class);
                    break;
                case 2:
                    intent = new Intent(itemView.getContext(), com.ralrinor.polytechanicexam.branch.electrical.ComputerActivity.class);
                    break;
                default:
                    intent = new Intent(itemView.getContext(), ComputerActivity.class);
                    break;
            }
            // The activity is started from the item view's own context, the one it was inflated
            // with.
            itemView.getContext().startActivity(intent);
        }

    }
}
