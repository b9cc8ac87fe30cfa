package com.selmetec.youla.animators;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class ScaleFadeAnimator extends BaseItemAnimator{

    /**
     * The same duration is passed to all four base-class calls.
     */
    public ScaleFadeAnimator(int duration){
        b(duration);
        c(duration);
        d(duration);
        a(duration);
    }

    /**
     * Leaves the base class timing as it is.
     */
    public ScaleFadeAnimator(){

    }

    @Override
    protected void c(RecyclerView.ViewHolder holder) {
        ViewCompat.r(holder.itemView)
                .d(0.5f)
                .e(0.5f)
                .a(0f)
                .a(g())
                .a(c)
                .a(new DefaultRemoveVpaListener(holder))
                .b(x(holder))
                .c();
    }

    /**
     * The 0.5f, 0.5f and 0f values here match the end values used in c; v then animates its values
     * to 1f.
     */
    @Override
    protected void u(RecyclerView.ViewHolder holder) {
        ViewCompat.g(holder.itemView, 0.5f);
        ViewCompat.h(holder.itemView, 0.5f);
        ViewCompat.c(holder.itemView, 0f);
    }

    @Override
    protected void v(RecyclerView.ViewHolder holder) {
        ViewCompat.r(holder.itemView)
                .d(1f)
                .e(1f)
                .a(1f)
                .a(f())
                .a(c)
                .a(new DefaultAddVpaListener(holder))
                .b(y(holder))
                .c();
    }
}
