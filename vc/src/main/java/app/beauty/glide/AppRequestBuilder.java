package app.beauty.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.b.a.j_2;
import i.b.a.k_2;
import i.b.a.o.m_2;
import i.b.a.o.o_2;
import i.b.a.o.t;
import i.b.a.o.x.c.i_2;
import i.b.a.o.x.g.h_2;
import i.b.a.s.e_2;

public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType>
        implements Cloneable {
    public AppRequestBuilder(
            @NonNull i.b.a.c glide,
            @NonNull k_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }


    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> loadFromString(@Nullable String str) {
        return ((AppRequestBuilder<TranscodeType>) T(str));
    }


    @Override
    @NonNull
    @CheckResult
    public j_2 I(@Nullable e_2 requestListener) {
        return ((AppRequestBuilder) super.I(requestListener));
    }

    @Override
    @NonNull
    @CheckResult
    public j_2 Q(@Nullable e_2 requestListener) {
        return ((AppRequestBuilder) super.Q(requestListener));
    }
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull i.b.a.s.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.J_2(requestOptions);
    }
    @Override
    @CheckResult
    public i.b.a.s.a e_5() {
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public j_2 J_2(@NonNull i.b.a.s.a requestOptions) {
        return (AppRequestBuilder) super.J_2(requestOptions);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> overrideSquareSize(int size) {
        return (AppRequestBuilder<TranscodeType>) s(size, size);
    }


    @NonNull
        @CheckResult
        @SuppressWarnings("unchecked")
        public AppRequestBuilder<TranscodeType> overrideSize(int width, int height) {
            return (AppRequestBuilder<TranscodeType>) super.s(width, height);

        }


    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> u(@DrawableRes int resourceId) {
        return ((AppRequestBuilder<TranscodeType>) super.u(resourceId));
    }
    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a b(
            @NonNull i.b.a.s.a requestOptions) {
        return (AppRequestBuilder) super.J_2(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a i(@NonNull i.b.a.o.x.c.m_2 downsampleStrategy) {
        return (AppRequestBuilder) super.i(downsampleStrategy);
    }
    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a d() {
        return (AppRequestBuilder) E(i.b.a.o.x.c.m_2.c, new i_2());
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a h() {
        return (AppRequestBuilder) z(h_2.b_4, Boolean.TRUE);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a q() {
        return (AppRequestBuilder) super.q();
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a H(boolean flag) {
        return (AppRequestBuilder) super.H(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a C(@NonNull t transformation) {
        return (AppRequestBuilder) D(transformation, true);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a s(int width, int height) {
        return (AppRequestBuilder) super.s(width, height);
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a w(@NonNull i.b.a.h_2 key) {
        return (AppRequestBuilder) super.w(key);
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a f(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a g(@NonNull i.b.a.o.v.k_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }


    @Override
    @CheckResult
    @NonNull
    public j_2 R(@Nullable Object model) {
        return ((AppRequestBuilder) T(model));
    }


    @Override
    @CheckResult
    @NonNull
    public j_2 S(@Nullable String model) {
        return ((AppRequestBuilder) T(model));
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a A(@NonNull m_2 key) {
        return ((AppRequestBuilder) super.A(key));
    }
    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a B(boolean flag) {
        return ((AppRequestBuilder) super.B(flag));
    }

    @Override
    @NonNull
    public i.b.a.s.a n() {
        H = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a z(@NonNull o_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.z(option, value);
    }
}
