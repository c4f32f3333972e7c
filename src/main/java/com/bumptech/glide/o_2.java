package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Obfuscated name of Glide's RequestBuilder: A = into(ImageView). */
public final class o_2 {
    private final RequestBuilder<Drawable> request;

    o_2(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public void A(ImageView view) {
        request.into(view);
    }
}
