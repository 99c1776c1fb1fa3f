/*
 * Built through newInstance, which puts the URL in the arguments; onCreateView inflates the photo
 * layout and has Glide load that URL into its image.
 */
package com.talvenex.tong.ui.news.bigImages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talvenex.tong.R;

/**
 * One page of the big-image viewer: the image at the given URL.
 */
public class PhotoFragment extends Fragment {

    private static final String ARG_URL = "url";

    public static PhotoFragment newInstance(String url) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the URL survives the fragment being
        // recreated by its manager.
        args.putString(ARG_URL, url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        ImageView image = view.findViewById(R.id.photo_image);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when the
        // fragment goes.
        Glide.with(this).load(requireArguments().getString(ARG_URL)).into(image);
        return view;
    }
}
