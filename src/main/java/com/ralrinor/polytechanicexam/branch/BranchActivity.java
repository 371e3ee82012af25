/*
 * Shows a two-column grid of four fixed branch tiles, each a title and a drawable. onCreate fills
 * the list before onCreateView hands it to BranchRecylerAdapter. That adapter picks the screen to
 * open from a tile's position, so the order of the adds here decides which screen each tile opens.
 */
package com.ralrinor.polytechanicexam.branch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.exammind.BranchClass;
import com.ralrinor.polytechanicexam.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BranchActivity extends Fragment {
    private RecyclerView myrecylerView;
    /**
     * Built in onCreate and passed to the adapter by reference, which keeps this same list object.
     */
    public List<BranchClass> myClass;
    private AdView mAdView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        setHasOptionsMenu(true);
        View view=inflater.inflate(R.layout.activity_branch,container,false);

        myrecylerView=view.findViewById(R.id.ClassRecyler);
        BranchRecylerAdapter branchRecylerAdapter=new BranchRecylerAdapter(getContext(),myClass);
        // A span count of 2 lays the four tiles out as two rows of two.
        myrecylerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        myrecylerView.setAdapter(branchRecylerAdapter);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new list is built on each onCreate, so a recreated fragment does not add the four
        // tiles a second time.
        myClass=new ArrayList<>();
        myClass.add(new BranchClass("COMPUTER SCIENCE",R.drawable.cs));
        myClass.add(new BranchClass("CIVIL ENGINEERING",R.drawable.ce));
        myClass.add(new BranchClass("ELECTRICAL ENGINEERING",R.drawable.ee));
        myClass.add(new BranchClass("ELECTRONIC ENGINEERING",R.drawable.eec));
    }
}
