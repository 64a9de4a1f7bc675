/*
 * Generic single-method callback that receives one value of type T.
 */
package app.model.proxy;

public interface ValueCallback<T> {
  void accept(T t);
}
