/*
 * Fluent setter contract for TwoLineItemModel_: every call returns the builder, so calls can be
 * chained.
 */
package app.ui.model;

/**
 * Builder interface of {@link TwoLineItemModel_}, as Epoxy generates it for a model class: one
 * method a property setter and id overload of the model, each returning the builder.
 */
public interface TwoLineItemModelBuilder {
  TwoLineItemModelBuilder setTitle(CharSequence text);

  TwoLineItemModelBuilder setContent(CharSequence text);

  TwoLineItemModelBuilder id(long id);

  TwoLineItemModelBuilder id(Number... ids);
}
