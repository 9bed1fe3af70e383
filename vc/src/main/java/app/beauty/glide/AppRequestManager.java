package app.beauty.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.b.a.j_2;
import i.b.a.k_2;
import i.b.a.p.l_2;
import i.b.a.p.q_2;
import i.b.a.s.f;

public class AppRequestManager extends k_2 {
    public AppRequestManager(@NonNull i.b.a.c glide, @NonNull l_2 lifecycle, @NonNull q_2 treeNode,
                      @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Bitmap> k() {
        return (AppRequestBuilder<Bitmap>) super.k();
    }
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> t() {
        return (AppRequestBuilder<Drawable>) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public j_2 j(@NonNull Class resourceClass) {
        return new AppRequestBuilder(a, (k_2) this, resourceClass, b);
    }


    @Override
    @NonNull
    @CheckResult
    public j_2 l() {
        return (AppRequestBuilder) super.l();
    }


    @NonNull
    @Override
    @CheckResult
    public j_2 n(@Nullable String url) {
        return (AppRequestBuilder) ((AppRequestBuilder) l()).T(url);
    }


    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadDrawableFromString(@Nullable String s) {
        return (AppRequestBuilder<Drawable>) l().S(s);
    }


    @Override
    public void q(@NonNull f requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.q(requestOptions);
        } else {
            super.q(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
