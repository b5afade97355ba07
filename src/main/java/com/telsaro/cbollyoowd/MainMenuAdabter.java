/*
 * Binds a list of FeedPage objects to rows of the main_menu_itm layout, showing each page's title
 * and loading its photo into the icon with Picasso. The row whose position equals row_index is
 * drawn highlighted, and every other row is drawn plain. The adapter keeps the caller's list
 * reference. Changes to that list or to row_index therefore show only after the caller notifies
 * the adapter.
 */
package com.telsaro.cbollyoowd;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telsaro.feedtemp.FeedPage;

import java.util.List;

public class MainMenuAdabter extends RecyclerView.Adapter<MainMenuAdabter.ViweHolder> {
    /**
     * Position of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until a caller changes it.
     */
    public int row_index;
    private List<FeedPage> mMainMnueList;

    @NonNull
    @Override
    public ViweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.main_menu_itm, parent, false);
        return new ViweHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read here.
        return mMainMnueList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViweHolder viweHolder, final int position) {

        FeedPage curuntMnuItm = mMainMnueList.get(position);
        viweHolder.mnuTitl.setText(curuntMnuItm.getTitle());
        ImageView mnuIcon = viweHolder.mnuIcon;
        Picasso.with(mnuIcon.getContext()).load(curuntMnuItm.getPhoto()).into(mnuIcon);

        // Both branches set the background and text color because a recycled row keeps the colors
        // from the position it showed before.
        if (row_index == position) {
            viweHolder.row_linearlayout.setBackgroundColor(Color.parseColor("#567845"));
            viweHolder.mnuTitl.setTextColor(Color.WHITE);


        } else {

            viweHolder.row_linearlayout.setBackgroundColor(Color.WHITE);
            viweHolder.mnuTitl.setTextColor(Color.BLACK);


        }

    }


    /**
     * Finds the row's views once, when the row is created, so binding does not look them up again.
     */
    public class ViweHolder extends RecyclerView.ViewHolder {
        public TextView mnuTitl;
        public TextView mnuFeedCount;
        public ImageView mnuIcon;
        LinearLayout row_linearlayout;
        RecyclerView rv2;

        public ViweHolder(@NonNull View itemView) {
            super(itemView);
            mnuTitl = itemView.findViewById(R.id.tv_mnu_titl);
            mnuFeedCount = itemView.findViewById(R.id.tv_mnu_feeCount);
            mnuIcon = itemView.findViewById(R.id.mnu_icon);
            row_linearlayout = itemView.findViewById(R.id.row_linrLayout);
            rv2 = itemView.findViewById(R.id.rr);




        }


    }

    public MainMenuAdabter(List<FeedPage> mnuList) {
        this.mMainMnueList = mnuList;


    }


}
