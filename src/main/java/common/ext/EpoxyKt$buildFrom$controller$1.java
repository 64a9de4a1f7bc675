/*
 * EpoxyController that builds its models by calling the supplied function with itself, each time
 * buildModels runs.
 */
package common.ext;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;

public final class EpoxyKt$buildFrom$controller$1 extends EpoxyController {
    public final Function1 $attach;

    public EpoxyKt$buildFrom$controller$1(Function1 attach) {
        this.$attach = attach;
    }

    @Override
    public void buildModels() {
        this.$attach.invoke(this);
    }
}
