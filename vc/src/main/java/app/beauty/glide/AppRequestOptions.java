package app.beauty.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import i.b.a.h_2;
import i.b.a.o.m_2;
import i.b.a.o.o_2;
import i.b.a.o.t;
import i.b.a.o.v.k_2;
import i.b.a.o.x.c.g0;
import i.b.a.s.f;

public final class AppRequestOptions extends
        f implements Cloneable {
    @Override
    @CheckResult
    public i.b.a.s.a e_5() {
        return (AppRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.e_5();
    }

    @NonNull
    @CheckResult
    public AppRequestOptions applyOptions(@NonNull i.b.a.s.a<?> other) {
        return (AppRequestOptions) super.b(other);
    }

    @NonNull
    @CheckResult
    @Override
    public i.b.a.s.a b(@NonNull i.b.a.s.a other) {
        return (AppRequestOptions) super.b(other);
    }


    @Override
    @CheckResult
    @NonNull
    public i.b.a.s.a H(boolean isTransformationRequired) {
        return (AppRequestOptions) super.H(isTransformationRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a C(@NonNull t transformation) {
        return (AppRequestOptions) D(transformation, true);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    final public i.b.a.s.a G(@NonNull t... transformations) {
        return (AppRequestOptions) super.G(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a B(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.B(isTransformationAllowed);
    }

    @Override
    @NonNull
    @CheckResult
       public i.b.a.s.a j(@NonNull i.b.a.o.b decodeFormat) {
        return (AppRequestOptions) super.j(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a i(@NonNull i.b.a.o.x.c.m_2 downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a k(@IntRange(from = 0) long frameTimeMicros) {
        return (AppRequestOptions) z(g0.d, frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a g(@NonNull k_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a z(@NonNull o_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.z(option, value);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a f(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a w(@NonNull h_2 key) {
        return (AppRequestOptions) super.w(key);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a s(int width, int height) {
        return (AppRequestOptions) super.s(width, height);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a u(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.u(resourceId);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a A(@NonNull m_2 strategy) {
        return (AppRequestOptions) super.A(strategy);
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a o() {
        return (AppRequestOptions) super.o();
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a p() {
        return (AppRequestOptions) super.p();
    }


    @Override
    @NonNull
    @CheckResult
    public i.b.a.s.a q() {
        return (AppRequestOptions) super.q();
    }


    @Override
    @NonNull
    public i.b.a.s.a n() {
        H = true;
        return this;
    }


    @Override
    @NonNull
    public i.b.a.s.a c() {
        return (AppRequestOptions) super.c();
    }
}
