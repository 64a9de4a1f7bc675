package common.ext;

import e0.m.b.l_2;

import x.b.a.m;

public final class EpoxyKt$buildFrom$controller$1 extends m {
    public final l_2 $attach;

    public EpoxyKt$buildFrom$controller$1(l_2 attach) {
        this.$attach = attach;
    }

    @Override
    public void buildModels() {
        // Each rebuild hands this controller to the attach callback, which adds the models.
        this.$attach.a(this);
    }
}
