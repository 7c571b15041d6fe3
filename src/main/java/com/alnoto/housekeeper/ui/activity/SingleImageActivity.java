/*
 * Full-screen viewer for one image whose URL arrives in the intent extra "imgUrl". onCreate sets
 * the layout, binds the PhotoView, starts loading the image into it with Glide using every disk
 * cache strategy, and then attaches a PhotoViewAttacher to it for zooming.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnoto.housekeeper.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SingleImageActivity extends AppCompatActivity {

    @Bind(R.id.iv_bigImage)
    PhotoView ivBigImage;

    private PhotoViewAttacher photoViewAttacher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        ButterKnife.bind(this);

        // The URL must be supplied by the launching screen under exactly this key.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        Glide.with(this)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivBigImage);
        // The attacher is held in a field so it stays referenced for as long as the activity
        // lives.
        photoViewAttacher = new PhotoViewAttacher(ivBigImage);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
