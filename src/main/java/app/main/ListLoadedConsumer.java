package app.main;

import java.util.List;

public final class ListLoadedConsumer<T> implements c0.d.b0.c {

    public final ListLoader owner;

    @Override
    public void a(Object obj) {
        List list = (List) obj;
        // Each emitted list replaces the state's list through ListStateUpdate.
        this.owner.presenter.updateState(new ListStateUpdate(list));
    }

    public ListLoadedConsumer(ListLoader listLoader) {
        this.owner = listLoader;
    }
}
