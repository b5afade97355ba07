/*
 * Adapts a database cursor to a RecyclerView by wrapping a CursorAdapter. onCreateViewHolder asks
 * the CursorAdapter for a new feed_list_item row. onBindViewHolder moves the shared cursor to the
 * row's position and lets bindView fill that row. Each row shows the cursor's title, HTML
 * description, pubDate and thumbnail, and the read column sets the title's color. The item count
 * is the CursorAdapter's count, so the list shows as many rows as the cursor holds.
 */
package com.telsaro.cbollyoowd;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {
    CursorAdapter mCursorAdapter;

    Context mContext;

    public MyRecyclerAdapter(Context context, Cursor c) {
        mContext = context;

        // Flags of 0 register no content observer and request no automatic requery, so changes to
        // the underlying data do not refresh the list by themselves.
        mCursorAdapter = new CursorAdapter(mContext, c, 0) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return inflater.inflate(R.layout.feed_list_item, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                //get your views
                TextView feedTitel = view.findViewById(R.id.txt_feed_title);
                TextView feedDesc = view.findViewById(R.id.txt_feed_desc);
                TextView feedDate = view.findViewById(R.id.txt_feed_date);
                ImageView feedThumb = view.findViewById(R.id.img_feed_thumb);
                // The read column arrives as text and is parsed; a null or non-numeric value
                // throws NumberFormatException and the bind fails.
                int isRead = Integer.parseInt(cursor.getString(cursor.getColumnIndex("read")));
                Log.i("FFFFFFFFFFFFFFFFF", String.valueOf(isRead));


                feedTitel.setText(cursor.getString(cursor.getColumnIndex("title")));
                 // From API 24 the compact HTML mode is used, while older versions only have the
                 // one-argument fromHtml; either way, tags in the description become styled text.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    feedDesc.setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("description")), Html.FROM_HTML_MODE_COMPACT));
                } else {

                    feedDesc.setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("description"))));
                }
                feedDate.setText(cursor.getString(cursor.getColumnIndex("pubDate")));
                // A value of 0 draws the title blue and 1 draws it black. Any other value sets no
                // color, so the title keeps whatever color its recycled view last had.
                switch (isRead) {
                    case 0:

                        feedTitel.setTextColor(Color.BLUE);
                        break;

                    case 1:
                        feedTitel.setTextColor(Color.BLACK);
                        break;
                }

                String ImagUrl = cursor.getString(cursor.getColumnIndex("thumbnail"));
                // isEmpty covers both a null column and an empty string. Such rows show the
                // noimage picture directly, while other rows show it as a placeholder until
                // Picasso finishes loading.
                if (TextUtils.isEmpty(ImagUrl) ){

                    feedThumb.setImageResource(R.mipmap.noimage);

                } else {
                    Picasso.with(feedThumb.getContext()).load(cursor.getString(cursor.getColumnIndex("thumbnail"))).placeholder(R.mipmap.noimage).into(feedThumb);


                }

            }

        };
    }

    @Override
    public int getItemCount() {
        return mCursorAdapter.getCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bindView reads whatever row the cursor is on, so the cursor must be moved to this
        // position first; the same cursor serves every row.
        mCursorAdapter.getCursor().moveToPosition(position);
        mCursorAdapter.bindView(holder.itemView, mContext, mCursorAdapter.getCursor());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mCursorAdapter.newView(mContext, mCursorAdapter.getCursor(), parent);
        return new ViewHolder(view);
    }

    /**
     * RecyclerView requires one holder per row, and the adapter binds through the holder's
     * itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_FeedThumb;
        public TextView tv_FeedTitel;
        public TextView tv_FeedDesc;
        public TextView tv_FeedDate;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_FeedTitel = itemView.findViewById(R.id.txt_feed_title);
            tv_FeedDesc = itemView.findViewById(R.id.txt_feed_desc);
            tv_FeedDate = itemView.findViewById(R.id.txt_feed_date);
            img_FeedThumb = itemView.findViewById(R.id.img_feed_thumb);


        }

    }
}
