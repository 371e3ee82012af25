/*
 * Lists note files by name, each with a button that opens the PDF screen with the file's name and
 * URL, showing an interstitial ad first when one has loaded. Each bind starts a new ad load whose
 * callback stores the result in the adapter's single mInterstitialAd field, so the latest load to
 * finish wins for every row. On a tap, a loaded ad is shown and the viewer starts only when the ad
 * is dismissed; otherwise the viewer starts at once.
 */
package com.ralrinor.polytechanicexam.branch.electronic.notes;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.polytechanicexam.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class NotesAdaptor extends FirebaseRecyclerAdapter<NotesModel, NotesAdaptor.myViewHolder> {

    public NotesAdaptor(@NonNull FirebaseRecyclerOptions<NotesModel> options) {
        super(options);
    }

    public List<SemesterModel> mClass;

    /**
     * One slot shared by all rows; null means no ad is ready and taps go straight to the viewer.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onBindViewHolder(@NonNull NotesAdaptor.myViewHolder holder, int position, @NonNull final NotesModel model) {

        holder.title.setText(model.getFilename());

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and repeats on every bind, so scrolling requests more ads and
        // replaces whatever is stored.
        InterstitialAd.load(holder.itemView.getContext(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the slot so the next tap skips the ad.
                        mInterstitialAd = null;
                    }
                });

        // The model captured here is the one bound to this row, so the intent carries that row's
        // file.
        holder.download.setOnClickListener(v -> {

            if (mInterstitialAd!=null){
                // The row's context is cast to Activity because an interstitial needs an activity
                // to show in.
                mInterstitialAd.show((Activity) holder.itemView.getContext());
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override

                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Started only after dismissal, so the viewer does not open underneath the
                        // ad.
                        Intent intent = new Intent(holder.itemView.getContext(), com.ralrinor.polytechanicexam.branch.civil.qpaper.pdfwebview.class);
                        intent.putExtra("filename",model.getFilename());
                        intent.putExtra("fileUrl",model.getFileUrl());
                        intent.putExtra("click",true);
                        // NO_HISTORY keeps the PDF screen off the back stack once the user leaves
                        // it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        holder.itemView.getContext().startActivity(intent);
                    }


                });
                // An ad shows only once; the next tap goes straight to the viewer unless a new ad loads.
                mInterstitialAd = null;
            } else {

                // Same intent as after the ad, built directly when no ad is ready.
                Intent intent = new Intent(holder.itemView.getContext(), com.ralrinor.polytechanicexam.branch.civil.qpaper.pdfwebview.class);
                intent.putExtra("filename",model.getFilename());
                intent.putExtra("fileUrl",model.getFileUrl());
                intent.putExtra("click",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.itemView.getContext().startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.qpaper_item,parent,false);
        return new myViewHolder(v);
    }

    /**
     * Caches the title and download button of one row.
     */
    public static class myViewHolder extends RecyclerView.ViewHolder {

        private TextView title;


        private Button download;
        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            download = itemView.findViewById(R.id.qpaperButton);
        }

    }

}
