/*
 * Lets a Kotlin one-argument function serve as an RxJava Function, returning whatever the wrapped
 * mapper returns for each input.
 */
package app.main;

public final class FunctionAdapter implements io.reactivex.functions.Function {

    public final kotlin.jvm.functions.Function1 mapper;

    @Override
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }

    public FunctionAdapter(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }
}
