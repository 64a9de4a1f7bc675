/*
 * Marker interface with input and output type parameters and no methods.
 */
package app.api;

public interface Converter<InputType, OutputType> {}
