/*
 * Shows a list of EventSlider images and forwards a tapped image to one of three screen listeners.
 * Each image is loaded from its source with Glide, with a bundled banner drawable as the fallback.
 * Each constructor stores one listener (NoticeView, LoginView or RegistrationView) and sets
 * listenerType to match, leaving the other two listeners null. The click handler in
 * onBindViewHolder reads listenerType to decide which listener to call, so each adapter talks only
 * to the listener it was built with.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment.NoticeView;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginView;
import com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity.RegistrationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
    NoticeView homeListener;
    LoginView loginListener;
    RegistrationView registrationListener;
    Context context;
    List<EventSlider> images;
    // Which listener receives clicks: 1 = home, 2 = registration, 3 = login
    int listenerType;

    public SliderAdapter(List<EventSlider> images, NoticeView listener, Context context) {
        this.images = images;
        this.homeListener = listener;
        this.context = context;
        this.listenerType = 1;
    }

    public SliderAdapter(List<EventSlider> images, LoginView listener, Context context) {
        this.images = images;
        this.loginListener = listener;
        this.context = context;
        this.listenerType = 3;
    }

    public SliderAdapter(List<EventSlider> images, RegistrationView listener, Context context) {
        this.images = images;
        this.registrationListener = listener;
        this.context = context;
        this.listenerType = 2;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        holder.ivSlidigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A value equal to "no responce", in any letter case, skips the network and shows the
        // banner directly; any other value is handed to Glide as the image source.
        if (images.get(position).getImage().equalsIgnoreCase("no responce")) {
            holder.ivSlidigImage.setImageResource(R.drawable.shik_banner_20200553123753);
        } else {
            // The banner serves as the placeholder while loading and as the image on failure;
            // DiskCacheStrategy.ALL keeps both the original download and the resized result on
            // disk, so later binds can load from cache.
            Glide.with(context).load(images.get(position).getImage())
                    .placeholder(R.drawable.shik_banner_20200553123753)
                    .error(R.drawable.shik_banner_20200553123753)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivSlidigImage);
        }

        holder.ivSlidigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 2 and 3 go to the registration and login listeners; any other value,
                // including the home constructor's 1, falls to the home listener. The registration
                // listener's method is openSlider, while the other two use showSlider.
                if (listenerType == 2) {
                    registrationListener.openSlider(images.get(position));
                } else if (listenerType == 3) {
                    loginListener.showSlider(images.get(position));
                } else {
                    homeListener.showSlider(images.get(position));
                }

            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_slidingimages_layout, viewGroup, false);
        SliderViewHolder sliderViewHolder = new SliderViewHolder(view);

        return sliderViewHolder;
    }

    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSlidigImage)
        ImageView ivSlidigImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
