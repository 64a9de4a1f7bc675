/*
 * Receives a loaded list from an RxJava stream and asks the owning loader's presenter to write it
 * into the main state.
 */
package app.main;

import java.util.List;

public final class ListLoadedConsumer<T> implements io.reactivex.functions.Consumer {

    public final ListLoader owner;

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        this.owner.presenter.updateState(new ListStateUpdate(list));
    }

    public ListLoadedConsumer(ListLoader listLoader) {
        this.owner = listLoader;
    }
}
