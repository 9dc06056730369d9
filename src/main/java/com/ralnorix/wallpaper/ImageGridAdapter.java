/*
 * Binds each path to a grid cell: Glide loads the thumbnail from the path, and a tap passes the
 * same list and the cell's position to the activity's openPicture through a PictureClickListener.
 * The adapter holds the list it was given, not a copy.
 */
package com.ralnorix.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnorix.day.images.R;

import java.util.ArrayList;

class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ThumbHolder> {
    final ImageGridActivity activity;
    final ArrayList<String> paths;

    ImageGridAdapter(ImageGridActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        Glide.with(activity).load(paths.get(position)).into(holder.thumb);
        // A new listener on each bind, because a recycled holder may now stand for a different
        // position.
        holder.itemView.setOnClickListener(new PictureClickListener(activity, paths, position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        ThumbHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
