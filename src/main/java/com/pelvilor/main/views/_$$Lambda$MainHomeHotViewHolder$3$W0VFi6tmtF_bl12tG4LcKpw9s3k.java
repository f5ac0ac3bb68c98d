/*
 * A stateless Comparator over AppLinkBean. It casts each pair and returns
 * MainHomeHotViewHolder$3._lambda$onSuccess$0's ordering, so the single shared INSTANCE serves
 * every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$MainHomeHotViewHolder$3$W0VFi6tmtF_bl12tG4LcKpw9s3k implements Comparator {
    public static final _$$Lambda$MainHomeHotViewHolder$3$W0VFi6tmtF_bl12tG4LcKpw9s3k INSTANCE = new _$$Lambda$MainHomeHotViewHolder$3$W0VFi6tmtF_bl12tG4LcKpw9s3k();

    private _$$Lambda$MainHomeHotViewHolder$3$W0VFi6tmtF_bl12tG4LcKpw9s3k() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // An element of another type throws ClassCastException here.
        return MainHomeHotViewHolder$3._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
